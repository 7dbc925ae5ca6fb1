/*
 * Room database holding the single ResumePlay table at schema version 1; Room generates this
 * class's implementation and the DAO behind getResumePlayDao.
 */
package saas.ott.smarttv.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.ResumePlayDao;
import saas.ott.smarttv.data.database.model.ResumePlay;

/**
 * The app's database: resume positions.
 */
@Database(entities = {ResumePlay.class}, version = 1, exportSchema = false)
public abstract class AppDb extends RoomDatabase {

    public abstract ResumePlayDao getResumePlayDao();
}
