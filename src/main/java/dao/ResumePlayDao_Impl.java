/*
 * Implements ResumePlayDao directly on a RoomDatabase. The insertion adapter and the shared delete
 * statement are built once in the constructor and reused, while get acquires a pooled query on
 * each call. Writes run inside a transaction that is marked successful only after the statement
 * runs, so an exception rolls it back. Reads map at most one cursor row into a ResumePlay.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import saas.ott.smarttv.data.database.model.ResumePlay;

/**
 * ResumePlayDao as Room's compiler writes it.
 */
public final class ResumePlayDao_Impl implements ResumePlayDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ResumePlay> __insertionAdapterOfResumePlay;
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ResumePlayDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfResumePlay = new EntityInsertionAdapter<ResumePlay>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid for a
                // fresh ResumePlay, while a nonzero id replaces that existing row.
                return "INSERT OR REPLACE INTO `ResumePlay` (`id`,`bongoId`,`currentPosition`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResumePlay value) {
                stmt.bindLong(1, value.id);
                if (value.bongoId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.bongoId);
                }
                // A null position is bound as SQL NULL; passing the boxed Long straight to
                // bindLong would throw on unboxing.
                if (value.currentPosition == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.currentPosition);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ResumePlay WHERE bongoId = ?";
            }
        };
    }

    @Override
    public ResumePlay get(String bongoId) {
        // Taken from Room's pool with one argument slot. It must be released, which the finally
        // block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ResumePlay WHERE bongoId = ? ORDER BY id DESC LIMIT 1", 1);
        if (bongoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bongoId);
        }
        // Room throws here when called inside a suspending transaction, before any query runs.
        __db.assertNotSuspendingTransaction();
        // The cursor is used as returned, without an in-memory copy or a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBongoId = CursorUtil.getColumnIndexOrThrow(_cursor, "bongoId");
            final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
            ResumePlay _result = null;
            // An empty result leaves _result null, so callers get null when nothing is saved for
            // the id.
            if (_cursor.moveToFirst()) {
                _result = new ResumePlay();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.bongoId = _cursor.getString(_cursorIndexOfBongoId);
                // A NULL column stays null; getLong alone would give 0 and hide that no position
                // was stored.
                _result.currentPosition = _cursor.isNull(_cursorIndexOfCurrentPosition) ? null : _cursor.getLong(_cursorIndexOfCurrentPosition);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(ResumePlay resumePlay) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfResumePlay.insert(resumePlay);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String bongoId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement must be given back through release, which the finally block does
        // last, even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        if (bongoId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, bongoId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * The type converters this DAO needs: none.
     */
    public static List<Class<?>> create() {
        return Collections.emptyList();
    }
}
