/*
 * Room DAO for play positions by bongoId. get takes the row with the largest id or returns null
 * when there is none, insert replaces a row on key conflict, and delete removes every row for the
 * id.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import saas.ott.smarttv.data.database.model.ResumePlay;

/**
 * Reads and writes resume positions.
 */
@Dao
public interface ResumePlayDao {

    @Query("SELECT * FROM ResumePlay WHERE bongoId = ? ORDER BY id DESC LIMIT 1")
    ResumePlay get(String bongoId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ResumePlay resumePlay);

    @Query("DELETE FROM ResumePlay WHERE bongoId = ?")
    void delete(String bongoId);
}
