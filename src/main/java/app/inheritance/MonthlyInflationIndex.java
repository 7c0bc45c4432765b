/*
 * Room entity for the MonthlyInflationIndex table, holding one double index per year and month
 * pair. Equality and hashing cover all three fields.
 */
package app.inheritance;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Composite key: the same month in different years gives distinct rows, and each year and month
 * pair identifies one row.
 */
@Entity(primaryKeys = {"Year", "Month"}, tableName = "MonthlyInflationIndex")
public final class MonthlyInflationIndex {
    @ColumnInfo(name = "Year")
    private final int year;
    @ColumnInfo(name = "Month")
    private final int month;
    @ColumnInfo(name = "Index")
    private final double index;

    public MonthlyInflationIndex(final int year, final int month, final double index) {
        this.year = year;
        this.month = month;
        this.index = index;
    }

    public final double getIndex() {
        return index;
    }

    public final int getMonth() {
        return month;
    }

    public final int getYear() {
        return year;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MonthlyInflationIndex)) {
            return false;
        }
        final MonthlyInflationIndex other = (MonthlyInflationIndex) o;
        if (year != other.year) {
            return false;
        }
        if (month != other.month) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode so equal objects hash alike.
        return Double.compare(index, other.index) == 0;
    }

    @Override
    public int hashCode() {
        // E.g. year 1, month 2 gives (1*31+2)*31 = 1023, plus the index's hash.
        return (year * 31 + month) * 31 + Double.hashCode(index);
    }

    @Override
    public String toString() {
        return "MonthlyInflationIndex(year=" + year + ", month=" + month + ", index=" + index + ")";
    }
}
