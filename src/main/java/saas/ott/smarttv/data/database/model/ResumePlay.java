/*
 * Room row pairing a content id with a playback position; Room assigns id on insert.
 */
package saas.ott.smarttv.data.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Where the user stopped watching one content item.
 */
@Entity
public class ResumePlay {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String bongoId;

    public Long currentPosition;

    /**
     * Room needs this no-argument constructor to build the rows it reads.
     */
    public ResumePlay() {
    }

    public ResumePlay(String bongoId, Long currentPosition) {
        this.bongoId = bongoId;
        this.currentPosition = currentPosition;
    }
}
