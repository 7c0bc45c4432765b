/*
 * Reads every Holiday row once, sorted by calendar date, as a suspending call. The query is built
 * on the calling thread. Room then runs the callable with a cancellation signal and resumes the
 * continuation with the finished list. No LiveData is involved, so the query is used once and
 * freed as soon as the read ends.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.inheritance.Holiday;
import kotlin.coroutines.Continuation;

public final class HolidayDaoImpl implements HolidayDao {

    private final RoomDatabase database;

    public HolidayDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getHolidays(Continuation<? super List<Holiday>> continuation) {
        // Sorting by year, then month, then day gives calendar order. For example, (2023,12,31)
        // comes before (2024,1,6), which comes before (2024,12,25).
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM HOLIDAY ORDER BY year, month, day", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // The false flag makes this a plain read with no transaction context.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<Holiday>>() {
            @Override
            public List<Holiday> call() throws Exception {
                Cursor _cursor = DBUtil.query(HolidayDaoImpl.this.database, sqliteQuery, false, null);
                try {
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    int monthIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    // The row count only presizes the list. An empty table returns an empty list,
                    // not null.
                    List<Holiday> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int year = _cursor.getInt(yearIndex);
                        int month = _cursor.getInt(monthIndex);
                        int day = _cursor.getInt(dayIndex);
                        String description;
                        // description is the only column checked for SQL NULL. A NULL there is
                        // passed to Holiday as a Java null.
                        if (_cursor.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = _cursor.getString(descriptionIndex);
                        }

                        _result.add(new Holiday(year, month, day, description));
                    }

                    return _result;
                } finally {
                    // The query is released here because it runs only once. A throw while reading
                    // still closes the cursor and frees the query.
                    _cursor.close();
                    sqliteQuery.release();
                }

            }
        }, continuation);
    }
}
