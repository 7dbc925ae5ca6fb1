/*
 * Gson record of one saved watch position. position is a boxed Long so an absent or null JSON
 * value stays null and is read back as 0 rather than failing.
 */
package saas.ott.smarttv.ui.player.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where the signed-in user stopped watching one content, in seconds.
 */
public class WatchPosition {

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("position")
    private Long position;

    public String getContentId() {
        return contentId;
    }

    /** The position in seconds, 0 when none is stored. */
    public long getPosition() {
        return position != null ? position : 0L;
    }
}
