/*
 * Reads rows of the CatWithAddresses view and the Category table through Room, turning each view
 * row into a CategoryWithAddresses that holds an Address, a Category and an optional Bookmark.
 * Each query method builds and binds a RoomSQLiteQuery, then hands it to one of three delivery
 * paths: a paging DataSource.Factory backed by LimitOffsetDataSource, an InvalidationTracker
 * LiveData that reruns the query when CatWithAddresses changes, or a one-shot coroutine call. The
 * row mapping is the same in every CatWithAddresses method: column indexes are found by name,
 * nullable text columns are checked before reading, and a Bookmark is built only when BookmarkID
 * is not NULL. All methods run against the one RoomDatabase given to the constructor.
 */
package app.category.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.category.Bookmark;
import app.category.Category;
import app.category.CategoryWithAddresses;

import com.telvefen.asadi.dadvarzyar.map.model.Address;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds no state besides the database, so one instance can serve every query method at once; each
 * call builds its own statement rather than sharing one across methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatAddressDaoImpl implements CategoryAddressDao {
  // Database that every statement runs on; its invalidation tracker is what refreshes the LiveData
  // values and invalidates the paging sources below.
  private final RoomDatabase __db;

  // Only stores the database; no query runs until one of the methods is called.
  public CatAddressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because no query here needs a type converter: every column is read
  // directly as an int, a double or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Pages every view row whose CategoryID equals categoryId. The statement is built and bound
  // once, here, and every DataSource the factory creates reuses it, so a refresh after
  // invalidation reruns the same query with the same category; to page another category, call this
  // method again and use the new factory.
  @Override
  public DataSource.Factory<Integer, CategoryWithAddresses> findByCategory(int categoryId) {
    // SQLite treats == the same as =; the single ? is the only argument slot, which is why acquire
    // below is told 1.
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM CatWithAddresses\n"
            + "        WHERE CategoryID == ?\n"
            + "        ";
    // The second argument sizes the statement's argument slots, so it must match the number of ?
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument slots are 1-based, as in SQLite, so the first ? is index 1 and not 0.
    _statement.bindLong(_argIndex, categoryId);
    // The factory is returned unbound to any page; the paging library calls create each time it
    // needs a fresh source, for example after the previous one was invalidated.
    return new DataSource.Factory<Integer, CategoryWithAddresses>() {
      @Override
      public LimitOffsetDataSource<CategoryWithAddresses> create() {
        // The flags are inTransaction false and registerObserverImmediately true, and the observer
        // is registered on CatWithAddresses, so a write that invalidates it marks this source
        // invalid and the pager asks the factory for a new one. LimitOffsetDataSource runs this
        // statement with a LIMIT and OFFSET added for each page and a COUNT query for the total,
        // then passes each page's cursor to convertRows.
        return new LimitOffsetDataSource<CategoryWithAddresses>(__db, _statement, false, true, "CatWithAddresses") {
          @Override
          protected List<CategoryWithAddresses> convertRows(Cursor cursor) {
            // Indexes are resolved by name once per page, not once per row; getColumnIndexOrThrow
            // throws if the result lacks a column, so renaming a view column must be mirrored in
            // each of these names.
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
            final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
            final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
            // Presized to the page's row count so the list does not grow while it is filled.
            final List<CategoryWithAddresses> _result = new ArrayList<CategoryWithAddresses>(cursor.getCount());
            // A fresh cursor sits before its first row, so moveToNext visits each row exactly
            // once, and an empty page yields an empty list rather than null.
            while(cursor.moveToNext()) {
              final Address _tmpAddress;
              final int _tmpAddressId;
              // The int and double columns are read with no null check, so AddressID, CategoryID,
              // CityID, Latitude and Longitude are taken to hold values.
              _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
              final String _tmpName;
              // Name, PostalAddress and Phone are tested with isNull first, so a NULL in the
              // database reaches Address as a Java null.
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final int _tmpCategoryId;
              _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
              final int _tmpCityId;
              _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
              final String _tmpPostalAddress;
              if (cursor.isNull(_cursorIndexOfPostalAddress)) {
                _tmpPostalAddress = null;
              } else {
                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
              }
              final double _tmpLatitude;
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              // Arguments go in the Address constructor's order: AddressID, Name, CategoryID,
              // CityID, PostalAddress, Latitude, Longitude, Phone. Swapping two ints, two doubles
              // or two Strings would still compile, so keep this order in step with that
              // constructor.
              _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
              final Category _tmpCategory;
              final int _tmpId;
              // The Category part is read from the ID and Title columns of the same row, so each
              // item gets its own Category object even when many rows share one category.
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _tmpCategory = new Category(_tmpId,_tmpTitle);
              final Bookmark _tmpBookmark;
              // A NULL BookmarkID marks an address without a bookmark; the check yields a null
              // Bookmark instead of one built from whatever getInt returns for NULL.
              if (!(cursor.isNull(_cursorIndexOfBookmarkId))) {
                final int _tmpBookmarkId;
                _tmpBookmarkId = cursor.getInt(_cursorIndexOfBookmarkId);
                _tmpBookmark = new Bookmark(_tmpBookmarkId);
              } else {
                _tmpBookmark = null;
              }
              // One item per view row, so an address appears once for every row the view yields
              // for it, and the list keeps the cursor's order.
              final CategoryWithAddresses _item = new CategoryWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages only view rows that carry a bookmark. The SQL has no placeholders, so acquire gets 0,
  // nothing is bound, and the same statement serves every DataSource this factory creates.
  @Override
  public DataSource.Factory<Integer, CategoryWithAddresses> findBookmarked() {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM CatWithAddresses\n"
            + "        WHERE BookmarkID IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CategoryWithAddresses>() {
      @Override
      public LimitOffsetDataSource<CategoryWithAddresses> create() {
        // The observer watches CatWithAddresses, so when a write invalidates it, for instance one
        // that adds or removes a bookmark, the pager drops this source and builds a fresh one.
        return new LimitOffsetDataSource<CategoryWithAddresses>(__db, _statement, false, true, "CatWithAddresses") {
          @Override
          protected List<CategoryWithAddresses> convertRows(Cursor cursor) {
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
            final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
            final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
            // Sized from the page cursor, so for a last page shorter than the page size the list
            // is sized exactly.
            final List<CategoryWithAddresses> _result = new ArrayList<CategoryWithAddresses>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Address _tmpAddress;
              final int _tmpAddressId;
              _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final int _tmpCategoryId;
              _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
              final int _tmpCityId;
              _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
              final String _tmpPostalAddress;
              if (cursor.isNull(_cursorIndexOfPostalAddress)) {
                _tmpPostalAddress = null;
              } else {
                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
              }
              final double _tmpLatitude;
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
              final Category _tmpCategory;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _tmpCategory = new Category(_tmpId,_tmpTitle);
              final Bookmark _tmpBookmark;
              // The WHERE clause keeps only rows with a non-null BookmarkID, so for this query a
              // Bookmark is built for every row and the else branch is not taken.
              if (!(cursor.isNull(_cursorIndexOfBookmarkId))) {
                final int _tmpBookmarkId;
                _tmpBookmarkId = cursor.getInt(_cursorIndexOfBookmarkId);
                _tmpBookmark = new Bookmark(_tmpBookmarkId);
              } else {
                _tmpBookmark = null;
              }
              final CategoryWithAddresses _item = new CategoryWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages rows of one category whose Name or PostalAddress contains query. query is bound twice,
  // once per LIKE, because each ? is its own slot; the parentheses keep the CategoryID filter
  // applied to both alternatives, since AND binds tighter than OR in SQL.
  @Override
  public DataSource.Factory<Integer, CategoryWithAddresses> searchInCategory(int categoryId,
      String query) {
    // Each pattern is built inside SQL as '%' || ? || '%': for query "park" both LIKE tests use
    // "%park%", which SQLite matches without regard to ASCII case, so "Park Street" matches. A %
    // or _ typed into query is bound as-is and acts as a wildcard too.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM CatWithAddresses \n"
            + "        WHERE CategoryID == ? \n"
            + "        AND(Name LIKE '%' || ? || '%'\n"
            + "        OR PostalAddress LIKE '%' || ? || '%')\n"
            + "        ";
    // Three slots in the order the ? appear: categoryId, then query for Name, then query for
    // PostalAddress.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // A null query is bound as NULL; '%' || NULL || '%' is NULL and LIKE NULL is never true, so a
    // null query returns no rows. An empty string gives "%%", which matches every row of the
    // category whose Name or PostalAddress is not NULL.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    // Same value as slot 2; both slots must carry the same text so Name and PostalAddress are
    // searched for the same query.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return new DataSource.Factory<Integer, CategoryWithAddresses>() {
      @Override
      public LimitOffsetDataSource<CategoryWithAddresses> create() {
        // The statement bound above, with all three arguments, is reused by every DataSource;
        // changing the search text means calling this method again.
        return new LimitOffsetDataSource<CategoryWithAddresses>(__db, _statement, false, true, "CatWithAddresses") {
          @Override
          protected List<CategoryWithAddresses> convertRows(Cursor cursor) {
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
            final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
            final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
            final List<CategoryWithAddresses> _result = new ArrayList<CategoryWithAddresses>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Address _tmpAddress;
              final int _tmpAddressId;
              _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final int _tmpCategoryId;
              _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
              final int _tmpCityId;
              _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
              final String _tmpPostalAddress;
              if (cursor.isNull(_cursorIndexOfPostalAddress)) {
                _tmpPostalAddress = null;
              } else {
                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
              }
              final double _tmpLatitude;
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
              final Category _tmpCategory;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _tmpCategory = new Category(_tmpId,_tmpTitle);
              final Bookmark _tmpBookmark;
              // Search results can include both bookmarked and unbookmarked addresses, so here the
              // Bookmark may be null on any item.
              if (!(cursor.isNull(_cursorIndexOfBookmarkId))) {
                final int _tmpBookmarkId;
                _tmpBookmarkId = cursor.getInt(_cursorIndexOfBookmarkId);
                _tmpBookmark = new Bookmark(_tmpBookmarkId);
              } else {
                _tmpBookmark = null;
              }
              final CategoryWithAddresses _item = new CategoryWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Unpaged, observable form of findByCategory: the LiveData holds the full list for categoryId
  // and is recomputed whenever the invalidation tracker reports a change to CatWithAddresses.
  @Override
  public LiveData<List<CategoryWithAddresses>> observeByCategory(int categoryId) {
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM CatWithAddresses\n"
            + "        WHERE CategoryID == ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // The false means the query is not wrapped in a transaction; the Callable runs on a background
    // executor when the LiveData becomes active and again after each invalidation of
    // CatWithAddresses, and each result becomes the new value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CatWithAddresses"}, false, new Callable<List<CategoryWithAddresses>>() {
      @Override
      public List<CategoryWithAddresses> call() throws Exception {
        // The same bound statement is queried on every rerun, which is why it is not released at
        // the end of call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor even when a column lookup throws, so a failed rerun
        // does not leave the cursor open.
        try {
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
          final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "PostalAddress");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
          // Sized from getCount, which here is the whole result for the category, not a page.
          final List<CategoryWithAddresses> _result = new ArrayList<CategoryWithAddresses>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _tmpAddress;
            final int _tmpAddressId;
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpPostalAddress;
            if (_cursor.isNull(_cursorIndexOfPostalAddress)) {
              _tmpPostalAddress = null;
            } else {
              _tmpPostalAddress = _cursor.getString(_cursorIndexOfPostalAddress);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
            final Category _tmpCategory;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpCategory = new Category(_tmpId,_tmpTitle);
            final Bookmark _tmpBookmark;
            // As in the pagers, a NULL BookmarkID gives a null Bookmark on the item.
            if (!(_cursor.isNull(_cursorIndexOfBookmarkId))) {
              final int _tmpBookmarkId;
              _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
              _tmpBookmark = new Bookmark(_tmpBookmarkId);
            } else {
              _tmpBookmark = null;
            }
            final CategoryWithAddresses _item = new CategoryWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
            _result.add(_item);
          }
          // A category with no rows gives an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must stay usable for every rerun while the LiveData lives, so its release is
      // tied to the Callable's finalization by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages every view row with no filter or argument; with no ORDER BY, pages follow whatever row
  // order SQLite returns for the view.
  @Override
  public DataSource.Factory<Integer, CategoryWithAddresses> loadAll() {
    final String _sql = "SELECT * FROM CatWithAddresses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CategoryWithAddresses>() {
      @Override
      public LimitOffsetDataSource<CategoryWithAddresses> create() {
        // Invalidation of CatWithAddresses discards the whole paged list, so any write to it
        // reloads from the start of the current position.
        return new LimitOffsetDataSource<CategoryWithAddresses>(__db, _statement, false, true, "CatWithAddresses") {
          @Override
          protected List<CategoryWithAddresses> convertRows(Cursor cursor) {
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
            final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
            final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
            final List<CategoryWithAddresses> _result = new ArrayList<CategoryWithAddresses>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Address _tmpAddress;
              final int _tmpAddressId;
              _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final int _tmpCategoryId;
              _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
              final int _tmpCityId;
              _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
              final String _tmpPostalAddress;
              if (cursor.isNull(_cursorIndexOfPostalAddress)) {
                _tmpPostalAddress = null;
              } else {
                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
              }
              final double _tmpLatitude;
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
              final Category _tmpCategory;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _tmpCategory = new Category(_tmpId,_tmpTitle);
              final Bookmark _tmpBookmark;
              // A NULL BookmarkID leaves the Bookmark null; with no filter here, both kinds of
              // rows appear.
              if (!(cursor.isNull(_cursorIndexOfBookmarkId))) {
                final int _tmpBookmarkId;
                _tmpBookmarkId = cursor.getInt(_cursorIndexOfBookmarkId);
                _tmpBookmark = new Bookmark(_tmpBookmarkId);
              } else {
                _tmpBookmark = null;
              }
              final CategoryWithAddresses _item = new CategoryWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Observable list of every view row; on each change the whole view is read again and a new list
  // replaces the old value, so each refresh costs in proportion to the view's size.
  @Override
  public LiveData<List<CategoryWithAddresses>> observeAll() {
    final String _sql = "SELECT * FROM CatWithAddresses";
    // No placeholders, so the statement needs no binding and is the same for every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CatWithAddresses"}, false, new Callable<List<CategoryWithAddresses>>() {
      @Override
      public List<CategoryWithAddresses> call() throws Exception {
        // Queried with no cancellation signal, so each rerun reads the full result once it starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
          final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "PostalAddress");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
          // Holds all rows of the view; an empty view posts an empty list.
          final List<CategoryWithAddresses> _result = new ArrayList<CategoryWithAddresses>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _tmpAddress;
            final int _tmpAddressId;
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpPostalAddress;
            if (_cursor.isNull(_cursorIndexOfPostalAddress)) {
              _tmpPostalAddress = null;
            } else {
              _tmpPostalAddress = _cursor.getString(_cursorIndexOfPostalAddress);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
            final Category _tmpCategory;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpCategory = new Category(_tmpId,_tmpTitle);
            final Bookmark _tmpBookmark;
            if (!(_cursor.isNull(_cursorIndexOfBookmarkId))) {
              final int _tmpBookmarkId;
              _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
              _tmpBookmark = new Bookmark(_tmpBookmarkId);
            } else {
              _tmpBookmark = null;
            }
            final CategoryWithAddresses _item = new CategoryWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
            _result.add(_item);
          }
          // A new list object is returned on each rerun, so observers receive a fresh list rather
          // than a changed old one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only at finalization, for the same reason as in observeByCategory: every rerun
      // needs the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the single view row for addressId; the value is null whenever no row matches.
  @Override
  public LiveData<CategoryWithAddresses> observeByAddressId(int addressId) {
    // Uses = where the other queries use ==; in SQLite both test equality.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM CatWithAddresses\n"
            + "        WHERE AddressID = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once; the LiveData keeps watching this one address for as long as it lives.
    _statement.bindLong(_argIndex, addressId);
    // The Callable returns one CategoryWithAddresses, so the LiveData value is one item or null
    // rather than a list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CatWithAddresses"}, false, new Callable<CategoryWithAddresses>() {
      @Override
      public CategoryWithAddresses call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
          final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "PostalAddress");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
          final CategoryWithAddresses _result;
          // moveToFirst returns false on an empty result, and only the first row is mapped, so if
          // the view yielded several rows for addressId the others would be ignored.
          if(_cursor.moveToFirst()) {
            final Address _tmpAddress;
            final int _tmpAddressId;
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpPostalAddress;
            if (_cursor.isNull(_cursorIndexOfPostalAddress)) {
              _tmpPostalAddress = null;
            } else {
              _tmpPostalAddress = _cursor.getString(_cursorIndexOfPostalAddress);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
            final Category _tmpCategory;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpCategory = new Category(_tmpId,_tmpTitle);
            final Bookmark _tmpBookmark;
            // A null Bookmark here means the observed address is not bookmarked; a change to that
            // later reruns the query and posts a new item.
            if (!(_cursor.isNull(_cursorIndexOfBookmarkId))) {
              final int _tmpBookmarkId;
              _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
              _tmpBookmark = new Bookmark(_tmpBookmarkId);
            } else {
              _tmpBookmark = null;
            }
            _result = new CategoryWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
          } else {
            // No row has that AddressID, so null is posted; observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Tied to finalization so each rerun of call can still use the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages rows from every category whose Name or PostalAddress contains query; the LIKE rules of
  // searchInCategory apply, and with no CategoryID filter the two tests need no parentheses.
  @Override
  public DataSource.Factory<Integer, CategoryWithAddresses> searchAll(String query) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM CatWithAddresses\n"
            + "        WHERE Name LIKE '%' || ? || '%'\n"
            + "        OR PostalAddress LIKE '%' || ? || '%'\n"
            + "        ";
    // Two slots, both holding query: slot 1 feeds the Name test and slot 2 the PostalAddress test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in searchInCategory, a null query binds NULL and matches no row, while an empty string
    // matches every row with a non-null Name or PostalAddress.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // Must match slot 1, or the two columns would be searched for different text.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return new DataSource.Factory<Integer, CategoryWithAddresses>() {
      @Override
      public LimitOffsetDataSource<CategoryWithAddresses> create() {
        // Reuses the statement bound above for every source, so a refresh after invalidation
        // repeats the same search.
        return new LimitOffsetDataSource<CategoryWithAddresses>(__db, _statement, false, true, "CatWithAddresses") {
          @Override
          protected List<CategoryWithAddresses> convertRows(Cursor cursor) {
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
            final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
            final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
            final List<CategoryWithAddresses> _result = new ArrayList<CategoryWithAddresses>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Address _tmpAddress;
              final int _tmpAddressId;
              _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final int _tmpCategoryId;
              _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
              final int _tmpCityId;
              _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
              final String _tmpPostalAddress;
              if (cursor.isNull(_cursorIndexOfPostalAddress)) {
                _tmpPostalAddress = null;
              } else {
                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
              }
              final double _tmpLatitude;
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
              final Category _tmpCategory;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _tmpCategory = new Category(_tmpId,_tmpTitle);
              final Bookmark _tmpBookmark;
              if (!(cursor.isNull(_cursorIndexOfBookmarkId))) {
                final int _tmpBookmarkId;
                _tmpBookmarkId = cursor.getInt(_cursorIndexOfBookmarkId);
                _tmpBookmark = new Bookmark(_tmpBookmarkId);
              } else {
                _tmpBookmark = null;
              }
              final CategoryWithAddresses _item = new CategoryWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Suspending read of the whole Category table. Seen from Java, a suspend function returns either
  // its result or a suspension marker, hence Object; the List reaches the caller through
  // continuation.
  @Override
  public Object getAllCategories(Continuation<? super List<Category>> continuation) {
    final String _sql = "SELECT * FROM Category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false; execute runs the Callable off the caller's thread and resumes the
    // coroutine with its list, or with the exception it throws.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        // Reads straight from the Category table, not the view, so categories without addresses
        // are included.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          // An empty table gives an empty list rather than null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // Title may be NULL and becomes a null title, while ID is read as an int with no
            // check.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item = new Category(_tmpId,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released; unlike the LiveData and paging
          // methods, this statement serves a single call, so it goes back to Room's statement pool
          // as soon as the read ends.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
