/*
 * Implements ArticleDao by binding arguments into SQLite statements and turning cursor rows into
 * ArticleWithBookmark objects. The bookmarked query returns LiveData that reruns its statement
 * whenever the invalidation tracker reports a change to ArticleWithBookmark. The two suspend
 * queries go through __execute, which runs the read on Room's coroutine path and then releases the
 * statement. Both paths share __readArticles for the column lookup and row mapping.
 */
package data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import data.entity.Article;
import data.entity.ArticleWithBookmark;
import data.entity.Bookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDao_Impl implements ArticleDao {
  private final RoomDatabase __db;

  public ArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<ArticleWithBookmark>> observeBookmarked() {
    final String _sql = "SELECT * FROM ArticleWithBookmark WHERE BookmarkID IS NOT NULL";
    // This statement is reused on every LiveData recompute, so it is released only in finalize and
    // not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides which changes trigger a re-query. The false flag runs the read
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ArticleWithBookmark"}, false, new Callable<List<ArticleWithBookmark>>() {
      @Override
      public List<ArticleWithBookmark> call() throws Exception {
        return __readArticles(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object searchArticles(final String query, final int limit, final int offset,
      final Continuation<? super List<ArticleWithBookmark>> continuation) {
    final String _sql = "\n"
            + "        SELECT * FROM ArticleWithBookmark\n"
            + "        WHERE Title LIKE '%' || ? || '%' OR Content LIKE '%' || ? || '%'\n"
            + "        LIMIT ? OFFSET ?\n"
            + "        ";
    // There are four placeholders, in order: the query for Title, the query again for Content,
    // then limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null query binds NULL. Since '%' || NULL || '%' is NULL in SQLite, LIKE then matches no
    // row.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    // The Int limit and offset are widened to long for binding.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    return __execute(_statement, continuation);
  }

  @Override
  public Object getArticlesByCategory(final int categoryId,
      final Continuation<? super List<ArticleWithBookmark>> continuation) {
    final String _sql = "SELECT * FROM ArticleWithBookmark WHERE Parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return __execute(_statement, continuation);
  }

  private Object __execute(final RoomSQLiteQuery _statement,
      final Continuation<? super List<ArticleWithBookmark>> continuation) {
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleWithBookmark>>() {
      @Override
      public List<ArticleWithBookmark> call() throws Exception {
        try {
          // Each suspend call acquires its own statement, so it is released once here after its
          // single run, even if mapping throws.
          return __readArticles(_statement);
        } finally {
          _statement.release();
        }
      }
    }, continuation);
  }

  private List<ArticleWithBookmark> __readArticles(final RoomSQLiteQuery _statement) {
    // The false flag returns the cursor without copying it into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails with IllegalArgumentException if a column is missing from the
      // result, rather than reading a wrong index.
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ArticleID");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
      // The list is sized to the row count up front; an empty result gives an empty list, not
      // null.
      final List<ArticleWithBookmark> _result = new ArrayList<ArticleWithBookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Article _tmpArticle;
        final int _tmpArticleId;
        _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpTitle;
        // Title and Content may be NULL and are kept as null strings. The integer columns are read
        // directly.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpParent;
        _tmpParent = _cursor.getInt(_cursorIndexOfParent);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _tmpArticle = new Article(_tmpArticleId,_tmpNumber,_tmpTitle,_tmpParent,_tmpContent);
        final Bookmark _tmpBookmark;
        // A bookmark object is created only for a non-null BookmarkID, so unbookmarked articles
        // carry a null bookmark.
        if (!(_cursor.isNull(_cursorIndexOfBookmarkId))) {
          final int _tmpBookmarkId;
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
          _tmpBookmark = new Bookmark(_tmpBookmarkId);
        } else {
          _tmpBookmark = null;
        }
        final ArticleWithBookmark _item = new ArticleWithBookmark(_tmpArticle,_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when reading a row throws.
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
