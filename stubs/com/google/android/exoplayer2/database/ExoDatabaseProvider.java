// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.database.ExoDatabaseProvider), which is
// not served to this build. A working SQLiteOpenHelper on the library's database file name.
package com.google.android.exoplayer2.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An SQLiteOpenHelper that provides instances of a standalone database.
 */
public final class ExoDatabaseProvider extends SQLiteOpenHelper implements DatabaseProvider {

    /** The file name used for the standalone database. */
    public static final String DATABASE_NAME = "exoplayer_internal.db";

    private static final int VERSION = 1;

    public ExoDatabaseProvider(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created by the components that use them.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one version exists.
    }
}
