/*
 * Room database implementation for categories, theories and their bookmarks. It builds the SQLite
 * open helper, whose callback creates, validates and drops the schema. It sets up invalidation
 * tracking so that observers of the two views are refreshed when the views' base tables change. It
 * also wipes all rows on request and hands out one lazily created DAO of each kind. The identity
 * hash written at creation is read back by Room on later opens to detect a file whose schema no
 * longer matches.
 */
package com.telvefen.asadi.dadvarzyar.unifying_judgments.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.BookmarkDao;
import app.data.dao.BookmarkDaoImpl;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.TheoryDao;
import app.data.dao.TheoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnifyingJudgmentDatabase_Impl extends UnifyingJudgmentDatabase {
  // Cached DAO instances. They are volatile so the unsynchronized first read in each accessor sees
  // an instance fully published by another thread.
  private volatile BookmarkDao _bookmarkDao;

  private volatile CategoryDao _categoryDao;

  private volatile TheoryDao _theoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2. RoomOpenHelper compares it with the version stored in the file to decide
    // whether to create, migrate or just validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT ids are never reused, even after the row holding the highest id is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL)");
        // Each theory belongs to a category. Deleting a category deletes its theories through ON
        // DELETE CASCADE, which only acts because onOpen enables foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Theory` (`TheoryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL, `Content` TEXT NOT NULL, `CategoryID` INTEGER NOT NULL, FOREIGN KEY(`CategoryID`) REFERENCES `Category`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index on the foreign key column lets category lookups and the cascade avoid
        // scanning the whole Theory table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `IDXTheoryCatID` ON `Theory` (`CategoryID`)");
        // Bookmark stores only theory ids: a theory counts as bookmarked exactly when a row with
        // its id exists. No foreign key links the table to Theory, so deleting a theory leaves its
        // bookmark row in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`BookmarkID` INTEGER NOT NULL, PRIMARY KEY(`BookmarkID`))");
        // The LEFT OUTER JOIN keeps every theory, with BookmarkID null when no bookmark exists.
        // Example: theories 3 and 5, with only 5 bookmarked, yield the row for 5 with BookmarkID 5
        // first, then the row for 3 with null, because the ids are sorted in descending order.
        _db.execSQL("CREATE VIEW `TheoryPreview` AS SELECT Theory.TheoryID, Theory.Title, Theory.CategoryID, Bookmark.* FROM Theory LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID ORDER BY TheoryID DESC");
        // Full theory rows including Content, joined to Bookmark the same way but without any
        // ordering.
        _db.execSQL("CREATE VIEW `TheoryWithBookmark` AS SELECT * FROM Theory LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID");
        // Room keeps its schema identity hash here and compares it with the expected value on
        // every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d3b0f6c2a41e8d97c1f4b2a6e90d3c8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table and view for a destructive migration, then notifies each registered
        // callback.
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Theory`");
        _db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        _db.execSQL("DROP VIEW IF EXISTS `TheoryPreview`");
        _db.execSQL("DROP VIEW IF EXISTS `TheoryWithBookmark`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file was newly created, after createAllTables, and forwards to each
        // registered callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before anything else so the tracker setup and the callbacks
        // below can use it.
        mDatabase = _db;
        // SQLite turns foreign keys off on each new connection, so without this the
        // Category-to-Theory cascade would not fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs what InvalidationTracker needs to learn which tables a write touched.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each check builds the expected description of a table's columns, foreign keys and
        // indices, then compares it with what TableInfo.read finds in the file. The first mismatch
        // returns a failure showing both descriptions. Column arguments are name, type, not-null
        // flag, position in the primary key (0 for none) and default value.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(app.data.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTheory = new HashMap<String, TableInfo.Column>(4);
        _columnsTheory.put("TheoryID", new TableInfo.Column("TheoryID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheory.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheory.put("Content", new TableInfo.Column("Content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheory.put("CategoryID", new TableInfo.Column("CategoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheory = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action CASCADE, the on-update
        // action NO ACTION, then the local and referenced columns. They must agree with the DDL in
        // createAllTables.
        _foreignKeysTheory.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION", Arrays.asList("CategoryID"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesTheory = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index on CategoryID, matching the CREATE INDEX above.
        _indicesTheory.add(new TableInfo.Index("IDXTheoryCatID", false, Arrays.asList("CategoryID"), Arrays.asList("ASC")));
        final TableInfo _infoTheory = new TableInfo("Theory", _columnsTheory, _foreignKeysTheory, _indicesTheory);
        final TableInfo _existingTheory = TableInfo.read(_db, "Theory");
        if (! _infoTheory.equals(_existingTheory)) {
          return new RoomOpenHelper.ValidationResult(false, "Theory(app.data.Theory).\n"
                  + " Expected:\n" + _infoTheory + "\n"
                  + " Found:\n" + _existingTheory);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(1);
        _columnsBookmark.put("BookmarkID", new TableInfo.Column("BookmarkID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "Bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmark(app.data.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // Views are compared by name and stored CREATE statement, so this SQL text must match
        // createAllTables exactly.
        final ViewInfo _infoTheoryPreview = new ViewInfo("TheoryPreview", "CREATE VIEW `TheoryPreview` AS SELECT Theory.TheoryID, Theory.Title, Theory.CategoryID, Bookmark.* FROM Theory LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID ORDER BY TheoryID DESC");
        final ViewInfo _existingTheoryPreview = ViewInfo.read(_db, "TheoryPreview");
        if (! _infoTheoryPreview.equals(_existingTheoryPreview)) {
          return new RoomOpenHelper.ValidationResult(false, "TheoryPreview(app.data.TheoryPreview).\n"
                  + " Expected:\n" + _infoTheoryPreview + "\n"
                  + " Found:\n" + _existingTheoryPreview);
        }
        final ViewInfo _infoTheoryWithBookmark = new ViewInfo("TheoryWithBookmark", "CREATE VIEW `TheoryWithBookmark` AS SELECT * FROM Theory LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID");
        final ViewInfo _existingTheoryWithBookmark = ViewInfo.read(_db, "TheoryWithBookmark");
        if (! _infoTheoryWithBookmark.equals(_existingTheoryWithBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "TheoryWithBookmark(app.data.TheoryWithBookmark).\n"
                  + " Expected:\n" + _infoTheoryWithBookmark + "\n"
                  + " Found:\n" + _existingTheoryWithBookmark);
        }
        // Reached only when every table and view matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d3b0f6c2a41e8d97c1f4b2a6e90d3c8", "a8f1c7e20b9d64f35e1a7c0d2b6f9e41");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper, using the configured file name and the
    // callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text tables, so the shadow table map is empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // View names are keyed in lower case and mapped to their base tables, so a write to Theory or
    // Bookmark invalidates observers of both views. A write to Category invalidates neither view.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("Theory");
    _tables.add("Bookmark");
    _viewTables.put("theorypreview", _tables);
    HashSet<String> _tables_1 = new HashSet<String>(2);
    _tables_1.add("Theory");
    _tables_1.add("Bookmark");
    _viewTables.put("theorywithbookmark", _tables_1);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category","Theory","Bookmark");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks are postponed to commit, so the order of the deletes below cannot trip
      // a constraint check partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Theory`");
      _db.execSQL("DELETE FROM `Bookmark`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs. VACUUM then shrinks the file, but
      // only when no outer transaction is still open, since VACUUM fails inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the type converters its queries need, keyed by the DAO interface.
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TheoryDao.class, TheoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list below are
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists. The second check
    // under the lock makes concurrent first calls create only one instance.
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

  @Override
  public CategoryDao categoryDao() {
    // Same double-checked pattern as bookmarkDao, guarded by the same lock.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public TheoryDao theoryDao() {
    // Same double-checked pattern, creating the theory DAO at most once.
    if (_theoryDao != null) {
      return _theoryDao;
    } else {
      synchronized(this) {
        if(_theoryDao == null) {
          _theoryDao = new TheoryDaoImpl(this);
        }
        return _theoryDao;
      }
    }
  }
}
