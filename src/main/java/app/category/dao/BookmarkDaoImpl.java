/*
 * Inserts and deletes Bookmark rows in a Room database through coroutine-suspending calls, each
 * result reaching the caller through the passed Continuation. The constructor builds one insertion
 * adapter and one deletion adapter on the shared database. Both adapters bind only BookmarkID, so
 * a row is identified by that column alone. Each write runs in its own transaction.
 */
package app.category.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.category.Bookmark;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class BookmarkDaoImpl implements BookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

  private final EntityDeletionOrUpdateAdapter<Bookmark> __deletionAdapterOfBookmark;

  public BookmarkDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, an already stored BookmarkID raises a constraint error, so
        // setTransactionSuccessful is skipped and the insert is rolled back.
        return "INSERT OR ABORT INTO `Bookmark` (`BookmarkID`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bookmark entity) {
        statement.bindLong(1, entity.getBookmarkId());
      }
    };
    this.__deletionAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // A bookmark whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `Bookmark` WHERE `BookmarkID` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bookmark entity) {
        statement.bindLong(1, entity.getBookmarkId());
      }
    };
  }

  @Override
  public Object insertBookmark(final Bookmark bookmark,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the block as a transaction; the returned Object is Unit or a
    // suspension marker for the caller's coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmark.insert(bookmark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Running this in finally commits only if setTransactionSuccessful was reached, so any
          // exception rolls the write back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBookmark(final Bookmark bookmark,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBookmark.handle(bookmark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // As in the insert, a failure before setTransactionSuccessful rolls back the delete.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
