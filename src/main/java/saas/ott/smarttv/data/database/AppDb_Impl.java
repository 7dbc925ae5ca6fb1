/*
 * Room database implementation for a single ResumePlay table holding an auto-increment id, a
 * bongoId text and a currentPosition integer. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, validates and opens the schema at version 1, and forwards lifecycle events
 * to any registered RoomDatabase callbacks. createInvalidationTracker watches the same table so
 * observers learn of changes. getResumePlayDao lazily creates the one DAO instance that works
 * against this database.
 */
package saas.ott.smarttv.data.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ResumePlayDao;
import dao.ResumePlayDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDb_Impl extends AppDb {
  /**
   * volatile so that the unsynchronized first check in getResumePlayDao sees a fully built DAO
   * published by another thread.
   */
  private volatile ResumePlayDao _resumePlayDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) carries the schema version. The two hash strings after the delegate are what
    // RoomOpenHelper compares with the value stored in room_master_table to detect a schema
    // change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResumePlay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bongoId` TEXT, `currentPosition` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash checked on later opens; it must equal the first hash
        // passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91ea7fd18bbc9b312bcdf7ae2ad1212f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during a destructive migration, and callbacks are notified only after the table is
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `ResumePlay`");
        if (AppDb_Impl.this.mCallbacks != null && AppDb_Impl.this.mCallbacks.size() > 0) {
          for (RoomDatabase.Callback _callback : AppDb_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDb_Impl.this.mCallbacks != null && AppDb_Impl.this.mCallbacks.size() > 0) {
          for (RoomDatabase.Callback _callback : AppDb_Impl.this.mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open database and sets up invalidation tracking on it before any user
        // callback's onOpen runs.
        AppDb_Impl.this.mDatabase = _db;
        AppDb_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDb_Impl.this.mCallbacks != null && AppDb_Impl.this.mCallbacks.size() > 0) {
          for (RoomDatabase.Callback _callback : AppDb_Impl.this.mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content-sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected ResumePlay shape and compares it with what TableInfo.read finds in
        // the file. id is the non-null primary key at position 1, the other two columns are
        // nullable, and there are no foreign keys or indices. A mismatch returns false with both
        // descriptions, so opening fails with a readable message.
        final HashMap<String, TableInfo.Column> _columnsResumePlay = new HashMap<String, TableInfo.Column>(3);
        _columnsResumePlay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsResumePlay.put("bongoId", new TableInfo.Column("bongoId", "TEXT", false, 0, null, 1));
        _columnsResumePlay.put("currentPosition", new TableInfo.Column("currentPosition", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysResumePlay = new HashSet(0);
        final HashSet _indicesResumePlay = new HashSet(0);
        final TableInfo _infoResumePlay = new TableInfo("ResumePlay", _columnsResumePlay, _foreignKeysResumePlay, _indicesResumePlay);
        final TableInfo _existingResumePlay = TableInfo.read(_db, "ResumePlay");
        if (!_infoResumePlay.equals(_existingResumePlay)) {
          return new RoomOpenHelper.ValidationResult(false, "ResumePlay(saas.ott.smarttv.data.database.model.ResumePlay).\n"
                  + " Expected:\n" + _infoResumePlay + "\n"
                  + " Found:\n" + _existingResumePlay);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "91ea7fd18bbc9b312bcdf7ae2ad1212f", "49d5d2084323f17d04ad2b6460fb224a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The configured factory supplies the helper, using the database name from config and the
    // callback above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ResumePlay is tracked, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ResumePlay");
  }

  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ResumePlayDao.class, ResumePlayDao_Impl.create());
    return _typeConvertersMap;
  }

  /**
   * Empty because the database declares no auto-migration specs.
   */
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  public List getAutoMigrations(final Map autoMigrationSpecs) {
    // No migrations are listed, matching the empty spec set returned by getRequiredAutoMigrationSpecs().
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Deletes every ResumePlay row in one transaction, then checkpoints the WAL and vacuums the
   * file when no transaction is open.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ResumePlay`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed delete is rolled back. VACUUM is skipped while
      // an outer transaction is still open, since SQLite refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ResumePlayDao getResumePlayDao() {
    // Double-checked locking: the fast path skips the lock once the field is set, and the second
    // check inside synchronized stops two threads from each creating a DAO.
    if (_resumePlayDao != null) {
      return _resumePlayDao;
    } else {
      synchronized(this) {
        if(_resumePlayDao == null) {
          _resumePlayDao = new ResumePlayDao_Impl(this);
        }
        return _resumePlayDao;
      }
    }
  }
}
