/*
 * Runs the two category queries without blocking the calling coroutine. Each method binds its
 * argument into a pooled RoomSQLiteQuery and hands a Callable to CoroutinesRoom.execute, which
 * runs it on Room's executor. Both methods share one cursor reader that turns rows into Category
 * objects. The reader closes the cursor and releases the statement back to the pool, so each
 * statement serves a single execution.
 */
package data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import data.entity.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object findById(final int id, final Continuation<? super Category> continuation) {
    final String _sql = "SELECT * FROM Category WHERE ID = ?";
    // Acquires a pooled statement with one bind slot; bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Cancelling the calling coroutine triggers this signal so the running query can be aborted.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the query does not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final List<Category> _result = __readCategories(_statement);
        // Returns the first row, or null when no row has that id.
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, continuation);
  }

  @Override
  public Object findChildren(final int parentId,
      final Continuation<? super List<Category>> continuation) {
    // Children arrive in ascending Number order. A parent with no children gives an empty list.
    final String _sql = "SELECT * FROM Category WHERE Parent = ? ORDER BY Number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        return __readCategories(_statement);
      }
    }, continuation);
  }

  private List<Category> __readCategories(final RoomSQLiteQuery _statement) {
    // The cursor is read in place, without copying and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
      final int _cursorIndexOfHasArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "HasArticle");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final Integer _tmpParent;
        // Parent and Title may be NULL and become null. ID, Number and HasArticle are read with
        // getInt, which yields 0 for NULL.
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getInt(_cursorIndexOfParent);
        }
        final boolean _tmpHasArticle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasArticle);
        // HasArticle is stored as an integer, and any non-zero value means true. For example, 1 or
        // 2 both give true and 0 gives false.
        _tmpHasArticle = _tmp != 0;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Category _item = new Category(_tmpId,_tmpNumber,_tmpParent,_tmpHasArticle,_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the statement to the pool even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to an int, Integer, boolean or
    // String.
    return Collections.emptyList();
  }
}
