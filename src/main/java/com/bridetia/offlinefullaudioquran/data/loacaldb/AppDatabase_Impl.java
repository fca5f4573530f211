/*
 * Room implementation of AppDatabase that builds the open helper, which creates, validates and
 * drops the two tables, along with the invalidation tracker that watches them and lazily created
 * DAO implementations. On first open the delegate creates the tables and writes an identity hash
 * into room_master_table; on later opens onValidateSchema compares each live table with the
 * expected columns and returns a failed result carrying both descriptions on any mismatch. The DAO
 * getters use double-checked locking on volatile fields, so each DAO is built once per database
 * instance.
 */
package com.bridetia.offlinefullaudioquran.data.loacaldb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * that take the unlocked fast path.
   */
  private volatile BookMarkDao _bookMarkDao;

  private volatile LastReadAyatDao _lastReadAyatDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker watches only the
    // Ayat and LastReadAyat tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Ayat","LastReadAyat");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed after the delegate is the same one createAllTables writes into
    // room_master_table, which lets RoomOpenHelper check on open whether the stored schema matches
    // this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // bookMarkId is the auto-increment key, so the table itself does not make a surah and ayah
        // pair unique; DataGernator looks up an existing row by those columns before it inserts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ayat` (`bookMarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `arabicAyah` TEXT, `translation` TEXT, `juzzIndex` INTEGER NOT NULL, `paraIndex` INTEGER NOT NULL, `surahNumber` INTEGER NOT NULL, `timeStemp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastReadAyat` (`lastReadId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `surahNumber` INTEGER NOT NULL, `timeStemp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 combined with INSERT OR REPLACE keeps a single identity row, however
        // many times this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bff049872900ef081eac4f12572c1f42')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Ayat`");
        _db.execSQL("DROP TABLE IF EXISTS `LastReadAyat`");
        // Registered callbacks are told after both tables are dropped, so they can react to the
        // data lost in a destructive migration.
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
        // mDatabase is set first so that the tracker setup and the callbacks that follow can use
        // the open database.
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
        // Drops any full-text-search sync triggers before migrating; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAyat = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are name, SQL type, not-null flag and primary-key position (1 for
        // the key, 0 otherwise). They must mirror the CREATE statement above, or validation fails.
        _columnsAyat.put("bookMarkId", new TableInfo.Column("bookMarkId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("arabicAyah", new TableInfo.Column("arabicAyah", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("juzzIndex", new TableInfo.Column("juzzIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("paraIndex", new TableInfo.Column("paraIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("surahNumber", new TableInfo.Column("surahNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyat.put("timeStemp", new TableInfo.Column("timeStemp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAyat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAyat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAyat = new TableInfo("Ayat", _columnsAyat, _foreignKeysAyat, _indicesAyat);
        // TableInfo.read inspects the live table, and equals compares columns, foreign keys and
        // indices, so any drift from the entity, such as a missing column, produces a failed
        // result.
        final TableInfo _existingAyat = TableInfo.read(_db, "Ayat");
        if (! _infoAyat.equals(_existingAyat)) {
          return new RoomOpenHelper.ValidationResult(false, "Ayat(com.bridetia.offlinefullaudioquran.model.Ayat).\n"
                  + " Expected:\n" + _infoAyat + "\n"
                  + " Found:\n" + _existingAyat);
        }
        final HashMap<String, TableInfo.Column> _columnsLastReadAyat = new HashMap<String, TableInfo.Column>(4);
        _columnsLastReadAyat.put("lastReadId", new TableInfo.Column("lastReadId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReadAyat.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReadAyat.put("surahNumber", new TableInfo.Column("surahNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReadAyat.put("timeStemp", new TableInfo.Column("timeStemp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastReadAyat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastReadAyat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastReadAyat = new TableInfo("LastReadAyat", _columnsLastReadAyat, _foreignKeysLastReadAyat, _indicesLastReadAyat);
        final TableInfo _existingLastReadAyat = TableInfo.read(_db, "LastReadAyat");
        if (! _infoLastReadAyat.equals(_existingLastReadAyat)) {
          return new RoomOpenHelper.ValidationResult(false, "LastReadAyat(com.bridetia.offlinefullaudioquran.model.LastReadAyat).\n"
                  + " Expected:\n" + _infoLastReadAyat + "\n"
                  + " Found:\n" + _existingLastReadAyat);
        }
        // Reached only when both tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bff049872900ef081eac4f12572c1f42", "c286fecfc92790078c860f95745b9728");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration chooses the concrete SQLite helper; this method
    // only supplies the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public BookMarkDao bookMarkDao() {
    // Fast path with no lock once the DAO exists; the second check inside synchronized stops two
    // racing threads from building two instances.
    if (_bookMarkDao != null) {
      return _bookMarkDao;
    } else {
      synchronized(this) {
        if(_bookMarkDao == null) {
          _bookMarkDao = new BookMarkDao_Impl(this);
        }
        return _bookMarkDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because it deletes every row and vacuums
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so the two tables are cleared together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Ayat`");
      _db.execSQL("DELETE FROM `LastReadAyat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the log. VACUUM then shrinks the
      // file, but it is skipped while an outer transaction is still open, since SQLite cannot
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
  @Override
  public LastReadAyatDao lastReadAyatDao() {
    // Same double-checked pattern as bookMarkDao, locking on this database instance.
    if (_lastReadAyatDao != null) {
      return _lastReadAyatDao;
    } else {
      synchronized(this) {
        if(_lastReadAyatDao == null) {
          _lastReadAyatDao = new LastReadAyatDao_Impl(this);
        }
        return _lastReadAyatDao;
      }
    }
  }

}
