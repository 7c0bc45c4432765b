/*
 * Room database for the address map: addresses grouped by category and city, cities grouped by
 * province, plus bookmarked address IDs. The callback in createOpenHelper creates the schema on
 * first open. It enables foreign keys on each open, drops everything on destructive migration, and
 * after a migration compares the file with the expected tables and view. createInvalidationTracker
 * tells Room which tables the CatWithAddresses view depends on, so its observers are notified when
 * those tables change. The two DAOs are created lazily, once per database object, under its lock.
 */
package com.telvefen.asadi.dadvarzyar.map.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.category.dao.BookmarkDao;
import app.category.dao.BookmarkDaoImpl;
import app.category.dao.CatAddressDaoImpl;
import app.category.dao.CategoryAddressDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MapDatabase_Impl extends MapDatabase {
  // volatile, so the unlocked first check in categoryAddressDao sees a DAO that another thread has
  // fully published.
  private volatile CategoryAddressDao _categoryAddressDao;

  private volatile BookmarkDao _bookmarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version compared with the version stored in the file to decide whether a
    // migration runs. The two strings passed after the delegate are the identity hash and the
    // legacy hash, which are checked against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each address belongs to one category and one city. Deleting either one deletes its
        // addresses through ON DELETE CASCADE, which only happens because onOpen enables foreign
        // keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`AddressID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `CategoryID` INTEGER NOT NULL, `CityID` INTEGER NOT NULL, `PostalAddress` TEXT NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `Phone` TEXT NOT NULL, FOREIGN KEY(`CategoryID`) REFERENCES `Category`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`CityID`) REFERENCES `City`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both foreign key columns are indexed, so the cascades and the per-category and per-city
        // lookups do not scan all of Address.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `AddressCatIDX` ON `Address` (`CategoryID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `AddressCityIDX` ON `Address` (`CityID`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `ProvinceID` INTEGER NOT NULL, FOREIGN KEY(`ProvinceID`) REFERENCES `Province`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Province` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL)");
        // Bookmark holds only an ID and has no foreign key. It is linked to addresses only through
        // the AddressID = BookmarkID join in the view below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`BookmarkID` INTEGER NOT NULL, PRIMARY KEY(`BookmarkID`))");
        // Each address joined with its category. The LEFT OUTER JOIN keeps addresses without a
        // bookmark, with BookmarkID null, so a non-null BookmarkID marks a bookmarked address. The
        // bare ID resolves to Category.ID, because Address's key is named AddressID.
        _db.execSQL("CREATE VIEW `CatWithAddresses` AS SELECT * FROM Address JOIN Category ON ID = CategoryID LEFT OUTER JOIN Bookmark ON AddressID = BookmarkID");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. On later opens it is compared with the hash passed to
        // RoomOpenHelper, to detect a schema that changed without a migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0a4e2e8f3c9d17a6c1e04b9d2f7a83')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration: every table and the view are dropped, then each
        // registered callback is told. createAllTables then rebuilds an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `Address`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `City`");
        _db.execSQL("DROP TABLE IF EXISTS `Province`");
        _db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        _db.execSQL("DROP VIEW IF EXISTS `CatWithAddresses`");
        // Callbacks are optional, so the list is checked for null before each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables. It does nothing but notify the
      // callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the invalidation tracker is set up and before the callbacks
        // run, so both see an open database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table is built from the entity definitions and compared with what
        // TableInfo.read finds in the file. The first mismatch returns false with both
        // descriptions, which makes the open fail instead of running against another schema.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(8);
        // In each Column, true means NOT NULL, and the number is the column's position in the
        // primary key: 1 for the key column, 0 for the others.
        _columnsAddress.put("AddressID", new TableInfo.Column("AddressID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("CategoryID", new TableInfo.Column("CategoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("CityID", new TableInfo.Column("CityID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("PostalAddress", new TableInfo.Column("PostalAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("Phone", new TableInfo.Column("Phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(2);
        // The arguments are the referenced table, the on-delete action, the on-update action, then
        // the child and parent columns, matching the clauses in createAllTables.
        _foreignKeysAddress.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION",Arrays.asList("CategoryID"), Arrays.asList("ID")));
        _foreignKeysAddress.add(new TableInfo.ForeignKey("City", "CASCADE", "NO ACTION",Arrays.asList("CityID"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(2);
        // false marks a non-unique index. Both indexes must exist with these names and columns for
        // Address to match.
        _indicesAddress.add(new TableInfo.Index("AddressCatIDX", false, Arrays.asList("CategoryID"), Arrays.asList("ASC")));
        _indicesAddress.add(new TableInfo.Index("AddressCityIDX", false, Arrays.asList("CityID"), Arrays.asList("ASC")));
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "Address");
        // TableInfo equality compares name, columns, foreign keys and indices. For example, a file
        // whose Address lacks AddressCityIDX fails here, before Category is checked.
        if (! _infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "Address(com.telvefen.asadi.dadvarzyar.map.model.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(app.category.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(3);
        _columnsCity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("ProvinceID", new TableInfo.Column("ProvinceID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCity.add(new TableInfo.ForeignKey("Province", "CASCADE", "NO ACTION",Arrays.asList("ProvinceID"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(_db, "City");
        if (! _infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "City(com.telvefen.asadi.dadvarzyar.map.model.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        final HashMap<String, TableInfo.Column> _columnsProvince = new HashMap<String, TableInfo.Column>(2);
        _columnsProvince.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProvince.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProvince = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProvince = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProvince = new TableInfo("Province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
        final TableInfo _existingProvince = TableInfo.read(_db, "Province");
        if (! _infoProvince.equals(_existingProvince)) {
          return new RoomOpenHelper.ValidationResult(false, "Province(com.telvefen.asadi.dadvarzyar.map.model.Province).\n"
                  + " Expected:\n" + _infoProvince + "\n"
                  + " Found:\n" + _existingProvince);
        }
        // Bookmark's only column is its primary key, so its expected shape is one column with no
        // foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(1);
        _columnsBookmark.put("BookmarkID", new TableInfo.Column("BookmarkID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "Bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmark(app.category.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // A view is compared by name and stored CREATE statement, so this SQL must match the
        // statement in createAllTables exactly.
        final ViewInfo _infoCatWithAddresses = new ViewInfo("CatWithAddresses", "CREATE VIEW `CatWithAddresses` AS SELECT * FROM Address JOIN Category ON ID = CategoryID LEFT OUTER JOIN Bookmark ON AddressID = BookmarkID");
        final ViewInfo _existingCatWithAddresses = ViewInfo.read(_db, "CatWithAddresses");
        if (! _infoCatWithAddresses.equals(_existingCatWithAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "CatWithAddresses(app.category.CategoryWithAddresses).\n"
                  + " Expected:\n" + _infoCatWithAddresses + "\n"
                  + " Found:\n" + _existingCatWithAddresses);
        }
        // Reached only when all five tables and the view match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0a4e2e8f3c9d17a6c1e04b9d2f7a83", "c41d5e0b7a9f26e8d3b1a0c5f4e7d926");
    // The configured factory builds the helper for the named file. The callback above is handed
    // creation, opening, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables. The view is keyed by its lowercase name to the three tables it
    // reads, so a change to Address, Category or Bookmark notifies CatWithAddresses observers.
    // City and Province are tracked only as plain tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _tables = new HashSet<String>(3);
    _tables.add("Address");
    _tables.add("Category");
    _tables.add("Bookmark");
    _viewTables.put("catwithaddresses", _tables);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Address","Category","City","Province","Bookmark");
  }

  @Override
  public void clearAllTables() {
    // Emptying every table is blocking work, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred to commit, so deleting Address, Category and City in turn
      // cannot fail partway. By commit every table is empty, so there is nothing left to violate.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Address`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `City`");
      _db.execSQL("DELETE FROM `Province`");
      _db.execSQL("DELETE FROM `Bookmark`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and VACUUM shrink the file. VACUUM
      // cannot run inside a transaction, hence the check just below.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converters its implementation needs, so Room can check that every
    // one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryAddressDao.class, CatAddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CategoryAddressDao categoryAddressDao() {
    // Double-checked lazy creation: the fast path reads the volatile field without locking, and
    // the second check inside the lock stops two threads from each creating a DAO.
    if (_categoryAddressDao != null) {
      return _categoryAddressDao;
    } else {
      synchronized(this) {
        if(_categoryAddressDao == null) {
          _categoryAddressDao = new CatAddressDaoImpl(this);
        }
        return _categoryAddressDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Same pattern as categoryAddressDao, sharing the lock on this database object.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDaoImpl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
