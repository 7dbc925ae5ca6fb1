package saas.ott.smarttv.data.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ResumePlayDao;
import dao.ResumePlayDao_Impl;

import u0.f_2;
import u0.o_2;
import u0.w_2;

import y0.g_2;
import y0.h_2;

/**
 * Database with a single ResumePlay table. The hash written to room_master_table is the same
 * string passed as the first hash to the open callback, so a schema change must update both
 * together.
 */
public final class AppDb_Impl extends AppDb {
  private volatile ResumePlayDao _resumePlayDao;

  @Override
  protected h_2 h(f_2 config) {
    final w_2 _openCallback = new w_2(config, new w_2.b_2(1) {
      @Override
      public void a(g_2 _db) {
        // Creates the table, then the master row with fixed id 42. INSERT OR REPLACE keeps that
        // row single on repeated runs.
        _db.n("CREATE TABLE IF NOT EXISTS `ResumePlay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bongoId` TEXT, `currentPosition` INTEGER)");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91ea7fd18bbc9b312bcdf7ae2ad1212f')");
      }

      @Override
      public void b(g_2 _db) {
        _db.n("DROP TABLE IF EXISTS `ResumePlay`");
        if (AppDb_Impl.this.h != null && AppDb_Impl.this.h.size() > 0) {
          androidx.activity.result.c_2.a(AppDb_Impl.this.h.get(0));
          throw null;
        }
      }

      @Override
      public void c(g_2 _db) {
        if (AppDb_Impl.this.h != null && AppDb_Impl.this.h.size() > 0) {
          androidx.activity.result.c_2.a(AppDb_Impl.this.h.get(0));
          throw null;
        }
      }

      @Override
      public void d(g_2 _db) {
        AppDb_Impl.this.a = _db;
        AppDb_Impl.this.u(_db);
        if (AppDb_Impl.this.h != null && AppDb_Impl.this.h.size() > 0) {
          androidx.activity.result.c_2.a(AppDb_Impl.this.h.get(0));
          throw null;
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        w0.b_2.a(_db);
      }

      @Override
      public w_2.c_2 g(g_2 _db) {
        // Expected ResumePlay schema: id is the non-null primary key at position 1, while bongoId
        // and currentPosition are nullable. Changing an entity column must change these entries
        // too.
        final HashMap<String, w0.d_2.a_2> _columnsResumePlay = new HashMap<String, w0.d_2.a_2>(3);
        _columnsResumePlay.put("id", new w0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsResumePlay.put("bongoId", new w0.d_2.a_2("bongoId", "TEXT", false, 0, null, 1));
        _columnsResumePlay.put("currentPosition", new w0.d_2.a_2("currentPosition", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysResumePlay = new HashSet(0);
        final HashSet _indicesResumePlay = new HashSet(0);
        final w0.d_2 _infoResumePlay = new w0.d_2("ResumePlay", _columnsResumePlay, _foreignKeysResumePlay, _indicesResumePlay);
        final w0.d_2 _existingResumePlay = w0.d_2.a(_db, "ResumePlay");
        // Any difference from the table found in the file fails validation and reports both
        // descriptions.
        if (!_infoResumePlay.equals(_existingResumePlay)) {
          return new w_2.c_2(false, "ResumePlay(saas.ott.smarttv.data.database.model.ResumePlay).\n"
                  + " Expected:\n" + _infoResumePlay + "\n"
                  + " Found:\n" + _existingResumePlay);
        }
        return new w_2.c_2(true, null);
      }
    }, "91ea7fd18bbc9b312bcdf7ae2ad1212f", "49d5d2084323f17d04ad2b6460fb224a");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected o_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "ResumePlay");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ResumePlayDao.class, ResumePlayDao_Impl.create());
    return _typeConvertersMap;
  }

  @Override
  public Set o() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List j(final Map autoMigrationSpecs) {
    // No migrations are listed, matching the empty spec set returned by o().
    return Arrays.asList(new v0.a_2[0]);
  }

  @Override
  public ResumePlayDao getResumePlayDao() {
    // Lazy creation with a double check. The volatile field lets the unlocked read see a fully
    // built DAO, and the check inside the lock stops two threads from each creating one.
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
