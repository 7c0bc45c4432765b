/*
 * Room entity for the CoinData table, storing one price per date as two longs. Equality and
 * hashing use both columns.
 */
package app.inheritance;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CoinData")
public final class CoinData {
    /**
     * Date is the primary key, so each date value identifies a single row.
     */
    @ColumnInfo(name = "Date")
    @PrimaryKey
    private final long date;
    @ColumnInfo(name = "Price")
    private final long price;

    public CoinData(final long date, final long price) {
        this.date = date;
        this.price = price;
    }

    public final long getDate() {
        return date;
    }

    public final long getPrice() {
        return price;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoinData)) {
            return false;
        }
        final CoinData other = (CoinData) o;
        if (date != other.date) {
            return false;
        }
        return price == other.price;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits; for small non-negative values it equals
        // the value, e.g. date 5, price 7 gives 5*31+7 = 162.
        return Long.hashCode(date) * 31 + Long.hashCode(price);
    }

    @Override
    public String toString() {
        return "CoinData(date=" + date + ", price=" + price + ")";
    }
}
