/*
 * Implements ConstitutionDatabase for Room. It creates, opens and checks the schema of the
 * Category, Article and Bookmark tables and the ArticleWithBookmark view, and builds each DAO once
 * on first request. createOpenHelper wires a RoomOpenHelper delegate whose callbacks run at
 * create, open and migration time. Foreign keys are switched on at every open, which is what makes
 * the schema's cascade deletes take effect.
 */
package com.telvefen.asadi.dadvarzyar.rules.db;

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

import data.dao.ArticleDao;
import data.dao.ArticleDao_Impl;
import data.dao.BookmarkDao;
import data.dao.BookmarkDao_Impl;
import data.dao.CategoryDao;
import data.dao.CategoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConstitutionDatabase_Impl extends ConstitutionDatabase {
  // Each DAO field starts null and is filled at most once by its getter. volatile makes a filled
  // field visible to other threads without the lock.
  private volatile ArticleDao _articleDao;

  private volatile CategoryDao _categoryDao;

  private volatile BookmarkDao _bookmarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 matches the version in the @Database annotation on
    // ConstitutionDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Categories form a tree through Parent: a null Parent marks a top-level category.
        // Deleting a category cascades to its subcategories, their articles and those articles'
        // bookmarks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Number` INTEGER NOT NULL, `Parent` INTEGER, `HasArticle` INTEGER NOT NULL, `Title` TEXT NOT NULL, FOREIGN KEY(`Parent`) REFERENCES `Category`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `CategoryParentIDX` ON `Category` (`Parent`)");
        // Every article must belong to a category, since Parent is NOT NULL here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`ArticleID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Number` INTEGER NOT NULL, `Title` TEXT, `Parent` INTEGER NOT NULL, `Content` TEXT, FOREIGN KEY(`Parent`) REFERENCES `Category`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `ArticleParentIDX` ON `Article` (`Parent`)");
        // The key is also the foreign key to ArticleID, so an article has at most one bookmark and
        // a row's presence alone marks it bookmarked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`BookmarkID` INTEGER NOT NULL, PRIMARY KEY(`BookmarkID`), FOREIGN KEY(`BookmarkID`) REFERENCES `Article`(`ArticleID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The left outer join keeps every article, with BookmarkID null when the article is not
        // bookmarked. Rows come ordered by Number, then Title.
        _db.execSQL("CREATE VIEW `ArticleWithBookmark` AS SELECT * FROM Article LEFT OUTER JOIN Bookmark ON ArticleID = BookmarkID ORDER BY Number, Title");
        // room_master_table stores the schema's identity hash, which Room checks on open against
        // the hash given to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1e3a7f05d2b4e8f9a6c0b1d2e3f4a5b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: the tables and the view are dropped, then any registered
        // callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Article`");
        _db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        _db.execSQL("DROP VIEW IF EXISTS `ArticleWithBookmark`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection, so observers of the tables hear of
        // writes.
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
        // Each table is described as the entity expects it and compared with TableInfo.read of the
        // open database. The first mismatch returns an invalid result whose message lists Expected
        // and Found.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, type, not-null, position in the primary key (1 for the single
        // key column, 0 otherwise), default value and origin.
        _columnsCategory.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("Number", new TableInfo.Column("Number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("Parent", new TableInfo.Column("Parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("HasArticle", new TableInfo.Column("HasArticle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, on-delete action, on-update action, local
        // columns and referenced columns, matching the CREATE TABLE clause.
        _foreignKeysCategory.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION",Arrays.asList("Parent"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
        _indicesCategory.add(new TableInfo.Index("CategoryParentIDX", false, Arrays.asList("Parent"), Arrays.asList("ASC")));
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(data.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(5);
        _columnsArticle.put("ArticleID", new TableInfo.Column("ArticleID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("Number", new TableInfo.Column("Number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("Parent", new TableInfo.Column("Parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticle.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION",Arrays.asList("Parent"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(1);
        _indicesArticle.add(new TableInfo.Index("ArticleParentIDX", false, Arrays.asList("Parent"), Arrays.asList("ASC")));
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "Article");
        if (! _infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "Article(data.entity.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(1);
        _columnsBookmark.put("BookmarkID", new TableInfo.Column("BookmarkID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBookmark.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION",Arrays.asList("BookmarkID"), Arrays.asList("ArticleID")));
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "Bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmark(data.entity.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // A view is compared by its SQL text, so the stored CREATE VIEW statement must match this
        // string exactly.
        final ViewInfo _infoArticleWithBookmark = new ViewInfo("ArticleWithBookmark", "CREATE VIEW `ArticleWithBookmark` AS SELECT * FROM Article LEFT OUTER JOIN Bookmark ON ArticleID = BookmarkID ORDER BY Number, Title");
        final ViewInfo _existingArticleWithBookmark = ViewInfo.read(_db, "ArticleWithBookmark");
        if (! _infoArticleWithBookmark.equals(_existingArticleWithBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleWithBookmark(data.entity.ArticleWithBookmark).\n"
                  + " Expected:\n" + _infoArticleWithBookmark + "\n"
                  + " Found:\n" + _existingArticleWithBookmark);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1e3a7f05d2b4e8f9a6c0b1d2e3f4a5b", "5b4a3f2e1d0c6a9f8e4b2d50f7a3e1c1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables. The view is mapped, by its lowercased name, to the two
    // tables it reads, so a write to Article or Bookmark invalidates its observers and a Category
    // write does not.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("Article");
    _tables.add("Bookmark");
    _viewTables.put("articlewithbookmark", _tables);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category","Article","Bookmark");
  }

  @Override
  public void clearAllTables() {
    // Clearing must run off the main thread, and assertNotMainThread throws otherwise unless
    // main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With checks deferred or off, this order cannot fail midway. Where foreign keys are on, the
      // cascades from Category already empty Article and Bookmark.
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Article`");
      _db.execSQL("DELETE FROM `Bookmark`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and rolls back
      // otherwise. Foreign keys are restored below API 21 either way.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters its implementation declares it needs, so Room can
    // check that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist and getAutoMigrations returns none, so schema upgrades rely on
    // the destructive fallback set in ConstitutionDatabase.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ArticleDao getArticleDao() {
    // Takes a fast path without the lock once the DAO exists. Otherwise the lock on this database
    // and a second null check make sure only one ArticleDao_Impl is built when threads race.
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    // Same once-only creation as getArticleDao, for the category DAO.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public BookmarkDao getBookmarkDao() {
    // Same once-only creation, for the bookmark DAO.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
