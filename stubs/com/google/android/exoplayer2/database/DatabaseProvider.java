// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.database.DatabaseProvider), which is not
// served to this build.
package com.google.android.exoplayer2.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Provides SQLiteDatabase instances to the library's components.
 */
public interface DatabaseProvider {

    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
