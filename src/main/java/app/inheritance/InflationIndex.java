/*
 * Room entity for one row of the YearlyInflationIndex table, storing an index per year with the
 * year as primary key; equality and hashing use both fields.
 */
package app.inheritance;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "YearlyInflationIndex")
public final class InflationIndex {

    public InflationIndex(int year, double index) {
        this.year = year;
        this.index = index;
    }

    public final double getIndex() {
        return index;
    }

    public final int getYear() {
        return year;
    }

    @ColumnInfo(name = "Index")
    private final double index;

    @PrimaryKey
    @ColumnInfo(name = "Year")
    private final int year;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InflationIndex)) {
            return false;
        }
        InflationIndex castOther = (InflationIndex) other;
        if (this.year != castOther.year) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0, which keeps
        // equals consistent with Double.hashCode in hashCode.
        return Double.compare(this.index, castOther.index) == 0;
    }

    @Override
    public int hashCode() {
        // Year 2000 with index 1.5 hashes to 62000 plus Double.hashCode(1.5).
        return (this.year * 31) + Double.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "YearlyInflationIndex(" + "year=" + this.year + ", " + "index=" + this.index + ")";
    }
}
