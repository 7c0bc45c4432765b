/*
 * Implements TheoryDao over a RoomDatabase. Each of the three preview queries binds its arguments
 * into one pooled statement and hands it to __previewsFactory. That factory makes a
 * LimitOffsetDataSource on every create(); the source pages through the rows and is invalidated
 * when TheoryPreview changes, so the paged list reloads. getTheoryWithBookmark instead returns
 * LiveData that reruns its callable whenever TheoryWithBookmark is invalidated while observed.
 * Both paths map the theory columns of each row and turn a NULL BookmarkID into a null Bookmark.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.Bookmark;
import app.data.Theory;
import app.data.TheoryPreview;
import app.data.TheoryWithBookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheoryDaoImpl implements TheoryDao {
  private final RoomDatabase __db;

  public TheoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DataSource.Factory<Integer, TheoryPreview> getBookmarkedPreviews() {
    final String _sql = "SELECT * FROM TheoryPreview WHERE BookmarkID IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __previewsFactory(_statement);
  }

  @Override
  public DataSource.Factory<Integer, TheoryPreview> getPreviewsByCategory(int categoryId) {
    final String _sql = "SELECT * FROM TheoryPreview WHERE CategoryID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Statement arguments are numbered from 1, in the order their ? marks appear in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return __previewsFactory(_statement);
  }

  @Override
  public DataSource.Factory<Integer, TheoryPreview> searchPreviews(int categoryId, String query) {
    final String _sql = "SELECT * FROM TheoryPreview WHERE CategoryID = ? AND Title LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // A null query binds NULL; concatenating NULL yields NULL, so Title LIKE NULL matches no row
    // and the list is empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return __previewsFactory(_statement);
  }

  @Override
  public LiveData<TheoryWithBookmark> getTheoryWithBookmark(int theoryId) {
    final String _sql = "SELECT * FROM TheoryWithBookmark WHERE TheoryID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, and every rerun of the callable reuses this bound statement.
    _statement.bindLong(_argIndex, theoryId);
    // The callable runs on Room's background executor while the LiveData is active, and again
    // after each invalidation of TheoryWithBookmark.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheoryWithBookmark"}, false, new Callable<TheoryWithBookmark>() {
      @Override
      public TheoryWithBookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "TheoryID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
          final TheoryWithBookmark _result;
          // Only the first matching row is read; with no row the result is null.
          if(_cursor.moveToFirst()) {
            final Theory _tmpTheory;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _tmpTheory = new Theory(_tmpId,_tmpTitle,_tmpContent,_tmpCategoryId);
            final Bookmark _tmpBookmark;
            // A row without a bookmark has NULL in BookmarkID and so gets a null Bookmark, instead
            // of a Bookmark built from whatever getInt returns for NULL.
            if (!(_cursor.isNull(_cursorIndexOfBookmarkId))) {
              final int _tmpBookmarkId;
              _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
              _tmpBookmark = new Bookmark(_tmpBookmarkId);
            } else {
              _tmpBookmark = null;
            }
            _result = new TheoryWithBookmark(_tmpTheory,_tmpBookmark);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool once the callable is garbage-collected; until then it
      // stays bound for reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // There is one factory per query. Each create() builds a fresh data source over the same
  // statement, and paging calls create() again after every invalidation.
  private DataSource.Factory<Integer, TheoryPreview> __previewsFactory(final RoomSQLiteQuery _statement) {
    return new DataSource.Factory<Integer, TheoryPreview>() {
      @Override
      public LimitOffsetDataSource<TheoryPreview> create() {
        // The false argument runs page loads outside a transaction; the true argument registers
        // the invalidation observer on TheoryPreview at once.
        return new LimitOffsetDataSource<TheoryPreview>(__db, _statement, false, true, "TheoryPreview") {
          @Override
          protected List<TheoryPreview> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "TheoryID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
            final List<TheoryPreview> _result = new ArrayList<TheoryPreview>(cursor.getCount());
            while(cursor.moveToNext()) {
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final int _tmpCategoryId;
              _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
              final Bookmark _tmpBookmark;
              if (!(cursor.isNull(_cursorIndexOfBookmarkId))) {
                final int _tmpBookmarkId;
                _tmpBookmarkId = cursor.getInt(_cursorIndexOfBookmarkId);
                _tmpBookmark = new Bookmark(_tmpBookmarkId);
              } else {
                _tmpBookmark = null;
              }
              final TheoryPreview _item = new TheoryPreview(_tmpId,_tmpTitle,_tmpCategoryId,_tmpBookmark);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // These queries use no TypeConverters, so the list of required converters is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
