/*
 * Singleton whose build() makes a new Room database over the file app_db on each call. The
 * instance holds no database itself, so nothing here reuses an earlier build.
 */
package tf;

import androidx.room.Room;

import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.data.database.AppDb;

/**
 * Builds the app's Room database.
 */
public final class DatabaseFactory {

    private static final String DB_NAME = "app_db";
    private static final DatabaseFactory INSTANCE = new DatabaseFactory();

    private DatabaseFactory() {
    }

    public static DatabaseFactory getInstance() {
        return INSTANCE;
    }

    public AppDb build() {
        return Room.databaseBuilder(MainApplication.getInstance(), AppDb.class, DB_NAME).build();
    }
}
