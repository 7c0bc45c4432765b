/*
 * Stores and reads CoinData rows, each a date and a price held as whole numbers, through a Room
 * database. Writes pass a whole list through one insertion adapter inside an explicit transaction,
 * run as a suspending call. Reads expose only the newest row as LiveData, which re-runs its query
 * whenever the CoinData table changes. Both paths share the database given to the constructor.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.inheritance.CoinData;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CoinDataDaoImpl implements CoinDataDao {
    private final RoomDatabase database;

    /**
     * Builds and binds the prepared INSERT for each CoinData. It is created once in the
     * constructor and reused for every batch.
     */
    private final EntityInsertionAdapter<CoinData> insertionAdapter;

    public CoinDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CoinData>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing key or unique value
                // overwrite it instead of failing, so re-inserting the same data is not an error.
                return "INSERT OR REPLACE INTO `CoinData` (`Date`,`Price`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CoinData value) {
                // Placeholders are 1-based and follow the column order in the query: Date first,
                // then Price.
                statement.bindLong(1, value.getDate());
                statement.bindLong(2, value.getPrice());
            }
        };
    }

    @Override
    public final Object insertCoinData(List<CoinData> data, Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context. The continuation resumes
        // with Unit once the batch has committed.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CoinDataDaoImpl.this.database.beginTransaction();
                try {
                    CoinDataDaoImpl.this.insertionAdapter.insert(data);
                    // Only this call lets endTransaction commit. If insert throws, it is skipped
                    // and the finally block rolls back the whole list, so a batch is never
                    // half-written.
                    CoinDataDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CoinDataDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData<CoinData> getLatestCoinData() {
        // The query is kept for the life of the LiveData because the callable re-runs it on every
        // table change. It is released only when the callable is finalized.
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM CoinData ORDER BY Date DESC LIMIT 1", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"CoinData"}, false, new Callable<CoinData>() {
            @Override
            protected void finalize() {
                sqliteQuery.release();
            }

            @Override
            public CoinData call() throws Exception {
                CoinData coinData = null;
                Cursor _cursor = DBUtil.query(CoinDataDaoImpl.this.database, sqliteQuery, false, null);
                try {
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
                    int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");

                    // Descending order with LIMIT 1 leaves at most the row with the largest Date.
                    // For example, Dates 100 and 200 yield the 200 row. An empty table leaves the
                    // cursor empty, so the LiveData holds null.
                    if (_cursor.moveToFirst()) {
                        long date = _cursor.getLong(_cursorIndexOfDate);
                        long price = _cursor.getLong(_cursorIndexOfPrice);
                        coinData = new CoinData(date, price);
                    }
                    return coinData;
                } finally {
                    // The cursor is closed on every run, even when a missing column makes
                    // getColumnIndexOrThrow throw.
                    _cursor.close();
                }
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
