/*
 * Supplies Room with the calculator database's open helper, change tracker and DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates the four
 * tables CoinData, Holiday, YearlyInflationIndex and MonthlyInflationIndex at schema version 1,
 * then passes the configuration to the factory Room was given. The invalidation tracker watches
 * the same four tables, so observers of them are told about writes. Each DAO getter builds its
 * implementation on the first call, under this instance's lock, and returns that one object
 * afterwards. clearAllTables empties every table in one transaction.
 */
package com.telvefen.asadi.dadvarzyar.calculations.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.database.CoinDataDao;
import app.database.CoinDataDaoImpl;
import app.database.HolidayDao;
import app.database.HolidayDaoImpl;
import app.database.InflationDao;
import app.database.InflationDaoImpl;

/** What Room's annotation processor would generate for {@link LegalCalculatorDatabase} (written by hand: this build runs no annotation processor). */
public final class LegalCalculatorDatabase_Impl extends LegalCalculatorDatabase {
    /**
     * These start as null and each is set once by its getter. volatile lets the unlocked null
     * check in a getter see a DAO that another thread built under the lock.
     */
    private volatile CoinDataDao _coinDataDao;

    private volatile InflationDao _inflationDao;

    private volatile HolidayDao _holidayDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Opens at schema version 1, the same as version = 1 in the @Database annotation; the two
        // are to be changed together.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each statement must produce exactly the columns that onValidateSchema expects
                // below, down to type, NOT NULL and key position, or validation reports that
                // table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CoinData` (`Date` INTEGER NOT NULL, `Price` INTEGER NOT NULL, PRIMARY KEY(`Date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Holiday` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `YearlyInflationIndex` (`Index` REAL NOT NULL, `Year` INTEGER NOT NULL, PRIMARY KEY(`Year`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MonthlyInflationIndex` (`Year` INTEGER NOT NULL, `Month` INTEGER NOT NULL, `Index` REAL NOT NULL, PRIMARY KEY(`Year`, `Month`))");
                // Room's bookkeeping table. It holds the identity hash that is checked on each
                // open against the hash passed to RoomOpenHelper at the end of this method.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a93dae4b0e15e8515048ce995f51acd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the four data tables and leaves room_master_table, then lets each
                // registered callback react to the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `CoinData`");
                _db.execSQL("DROP TABLE IF EXISTS `Holiday`");
                _db.execSQL("DROP TABLE IF EXISTS `YearlyInflationIndex`");
                _db.execSQL("DROP TABLE IF EXISTS `MonthlyInflationIndex`");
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
                // Stores the open database for this instance and starts change tracking on it
                // before the registered callbacks run.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Before any migration runs, drops the triggers Room keeps for full-text tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each TableInfo.Column gives the name, type, NOT NULL flag, position in the
                // primary key (0 for none, otherwise 1-based) and default. Holiday's 1, 2 and 3
                // for year, month and day match PRIMARY KEY(`year`, `month`, `day`).
                final HashMap<String, TableInfo.Column> _columnsCoinData = new HashMap<String, TableInfo.Column>(2);
                _columnsCoinData.put("Date", new TableInfo.Column("Date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoinData.put("Price", new TableInfo.Column("Price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                RoomOpenHelper.ValidationResult _result = validate(_db, "CoinData", _columnsCoinData);
                // Tables are checked in order and the first mismatch is returned, so a report
                // names only one table even when others also differ.
                if (!_result.isValid) {
                    return _result;
                }
                final HashMap<String, TableInfo.Column> _columnsHoliday = new HashMap<String, TableInfo.Column>(4);
                _columnsHoliday.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHoliday.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHoliday.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHoliday.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _result = validate(_db, "Holiday", _columnsHoliday);
                if (!_result.isValid) {
                    return _result;
                }
                final HashMap<String, TableInfo.Column> _columnsYearlyInflationIndex = new HashMap<String, TableInfo.Column>(2);
                _columnsYearlyInflationIndex.put("Index", new TableInfo.Column("Index", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYearlyInflationIndex.put("Year", new TableInfo.Column("Year", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _result = validate(_db, "YearlyInflationIndex", _columnsYearlyInflationIndex);
                if (!_result.isValid) {
                    return _result;
                }
                final HashMap<String, TableInfo.Column> _columnsMonthlyInflationIndex = new HashMap<String, TableInfo.Column>(3);
                _columnsMonthlyInflationIndex.put("Year", new TableInfo.Column("Year", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonthlyInflationIndex.put("Month", new TableInfo.Column("Month", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonthlyInflationIndex.put("Index", new TableInfo.Column("Index", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                return validate(_db, "MonthlyInflationIndex", _columnsMonthlyInflationIndex);
            }

            // Expects no foreign keys and no indices, so a table in the file that has either one
            // does not match.
            private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String table,
                    HashMap<String, TableInfo.Column> columns) {
                final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0),
                        new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, table);
                // TableInfo.read describes the table as the file has it. A missing table reads as
                // having no columns, so it fails the comparison.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n Expected:\n" + _info
                            + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6a93dae4b0e15e8515048ce995f51acd", "6a93dae4b0e15e8515048ce995f51acd");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Builds the SQLite helper from the factory in the configuration, under the database name
        // given to the builder.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so a write is reported only under the name of
        // the table it touches.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CoinData", "Holiday", "YearlyInflationIndex", "MonthlyInflationIndex");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so a failure in any of them leaves every
            // table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CoinData`");
            _db.execSQL("DELETE FROM `Holiday`");
            _db.execSQL("DELETE FROM `YearlyInflationIndex`");
            _db.execSQL("DELETE FROM `MonthlyInflationIndex`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the checkpoint and VACUUM act on committed data. VACUUM
            // is skipped while an outer transaction is still open, because SQLite refuses it
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CoinDataDao getCoinDataDao() {
        // This is the unlocked fast path. The second null check under the lock stops two threads
        // from each creating a CoinDataDaoImpl, and the other two getters follow the same pattern.
        if (_coinDataDao != null) {
            return _coinDataDao;
        } else {
            synchronized (this) {
                if (_coinDataDao == null) {
                    _coinDataDao = new CoinDataDaoImpl(this);
                }
                return _coinDataDao;
            }
        }
    }

    @Override
    public InflationDao getInflationDao() {
        if (_inflationDao != null) {
            return _inflationDao;
        } else {
            synchronized (this) {
                if (_inflationDao == null) {
                    _inflationDao = new InflationDaoImpl(this);
                }
                return _inflationDao;
            }
        }
    }

    @Override
    public HolidayDao getHolidayDao() {
        if (_holidayDao != null) {
            return _holidayDao;
        } else {
            synchronized (this) {
                if (_holidayDao == null) {
                    _holidayDao = new HolidayDaoImpl(this);
                }
                return _holidayDao;
            }
        }
    }
}
