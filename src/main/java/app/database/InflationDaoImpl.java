/*
 * Keeps monthly inflation indexes and reads back both a monthly and a yearly series through Room.
 * Monthly rows, each a year, a month and a double index, are written in batches inside a
 * transaction by a suspending call. A row that clashes with an existing one is replaced. Both read
 * methods return LiveData that re-queries its own table whenever that table is invalidated, so
 * observers see new writes without polling. Each read path holds one acquired query for as long as
 * its LiveData lives.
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

import app.inheritance.InflationIndex;
import app.inheritance.MonthlyInflationIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class InflationDaoImpl implements InflationDao {

    private final RoomDatabase database;

    /**
     * Binds one MonthlyInflationIndex per execution of the prepared INSERT. It is built once and
     * reused for every batch.
     */
    private final EntityInsertionAdapter<MonthlyInflationIndex> monthlyInsertionAdapter;

    public InflationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.monthlyInsertionAdapter = new EntityInsertionAdapter<MonthlyInflationIndex>(database) {
            @Override
            public String createQuery() {
                // `Index` is back-quoted because INDEX is an SQL keyword. OR REPLACE overwrites a
                // clashing row instead of aborting the batch.
                return "INSERT OR REPLACE INTO `MonthlyInflationIndex` (`Year`,`Month`,`Index`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MonthlyInflationIndex value) {
                statement.bindLong(1, value.getYear());
                statement.bindLong(2, value.getMonth());
                // The index is bound as a double so fractional values keep their precision. Year
                // and month go in as longs.
                statement.bindDouble(3, value.getIndex());
            }
        };
    }

    @Override
    public final Object insertMonthlyIndexes(List<MonthlyInflationIndex> data, Continuation<? super Unit> continuation) {
        // Passing true runs the callable in Room's transaction context. The explicit begin and end
        // below make the batch all-or-nothing: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row in the list.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    monthlyInsertionAdapter.insert(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData<List<MonthlyInflationIndex>> getMonthlyIndexes() {
        // Ordered by Year then Month, so (2020,12) comes before (2021,1), and (2021,1) before
        // (2021,2).
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM MonthlyInflationIndex ORDER BY Year, Month", 0);
        // This LiveData observes only MonthlyInflationIndex, and the false flag runs each
        // recompute outside a transaction. The same query object is reused on each re-run and
        // freed only when the callable is finalized.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"MonthlyInflationIndex"}, false, new Callable<List<MonthlyInflationIndex>>() {
            @Override
            protected void finalize() {
                sqliteQuery.release();
            }

            @Override
            public List<MonthlyInflationIndex> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, sqliteQuery, false, null);
                try {
                    int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
                    int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Month");
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "Index");
                    // The count only presizes the list. An empty table yields an empty list.
                    List<MonthlyInflationIndex> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int year = _cursor.getInt(_cursorIndexOfYear);
                        int month = _cursor.getInt(_cursorIndexOfMonth);
                        // The value is read as a double to match the bindDouble used on insert.
                        double index = _cursor.getDouble(_cursorIndexOfIndex);
                        _result.add(new MonthlyInflationIndex(year, month, index));
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public final LiveData<List<InflationIndex>> getYearlyIndexes() {
        // Yearly rows carry no month, so Year alone orders them. This LiveData reacts only to
        // changes in YearlyInflationIndex, not to monthly inserts.
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM YearlyInflationIndex ORDER BY Year", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"YearlyInflationIndex"}, false, new Callable<List<InflationIndex>>() {
            @Override
            protected void finalize() {
                sqliteQuery.release();
            }

            @Override
            public List<InflationIndex> call() throws Exception {
                // The cursor is closed in finally so that a missing Year or Index column, which
                // makes getColumnIndexOrThrow throw, does not leave it open.
                Cursor _cursor = DBUtil.query(database, sqliteQuery, false, null);
                try {
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
                    int indexIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "Index");
                    List<InflationIndex> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int year = _cursor.getInt(yearIndex);
                        double index = _cursor.getDouble(indexIndex);
                        _result.add(new InflationIndex(year, index));
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * No type converters are listed because every mapped column here is a plain number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}
