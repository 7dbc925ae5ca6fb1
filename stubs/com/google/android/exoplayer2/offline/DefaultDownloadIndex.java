// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.DefaultDownloadIndex), which is
// not served to this build. A working index in one table of the provided database.
package com.google.android.exoplayer2.offline;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.android.exoplayer2.database.DatabaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A WritableDownloadIndex that uses an SQLite database.
 */
public final class DefaultDownloadIndex implements WritableDownloadIndex {

    private static final String TABLE_NAME = "ExoPlayerDownloads";

    private final DatabaseProvider databaseProvider;
    private boolean initialized;

    public DefaultDownloadIndex(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public synchronized Download getDownload(String id) {
        ensureInitialized();
        try (Cursor cursor = databaseProvider.getReadableDatabase().query(TABLE_NAME,
                new String[]{"id", "mime_type", "uri", "state"}, "id = ?", new String[]{id},
                null, null, null)) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    @Override
    public synchronized List<Download> getDownloads() {
        ensureInitialized();
        List<Download> downloads = new ArrayList<>();
        try (Cursor cursor = databaseProvider.getReadableDatabase().query(TABLE_NAME,
                new String[]{"id", "mime_type", "uri", "state"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                downloads.add(read(cursor));
            }
        }
        return downloads;
    }

    @Override
    public synchronized void putDownload(Download download) {
        ensureInitialized();
        // Only id, type, URI and state are stored here, so a download read back loses all else;
        // ExoPlayer's index also keeps progress, times and keys.
        ContentValues values = new ContentValues();
        values.put("id", download.request.id);
        values.put("mime_type", download.request.type);
        values.put("uri", download.request.uri.toString());
        values.put("state", download.state);
        // An SQLException escapes unchecked here, while ExoPlayer's index wraps database failures
        // in a DatabaseIOException.
        databaseProvider.getWritableDatabase().replaceOrThrow(TABLE_NAME, null, values);
    }

    @Override
    public synchronized void removeDownload(String id) {
        ensureInitialized();
        databaseProvider.getWritableDatabase().delete(TABLE_NAME, "id = ?", new String[]{id});
    }

    private void ensureInitialized() {
        if (initialized) {
            return;
        }
        SQLiteDatabase db = databaseProvider.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (id TEXT PRIMARY KEY NOT NULL, mime_type TEXT, uri TEXT NOT NULL, state INTEGER NOT NULL)");
        initialized = true;
    }

    private static Download read(Cursor cursor) {
        DownloadRequest request = new DownloadRequest(cursor.getString(0), cursor.getString(1),
                Uri.parse(cursor.getString(2)));
        return new Download(request, cursor.getInt(3));
    }
}
