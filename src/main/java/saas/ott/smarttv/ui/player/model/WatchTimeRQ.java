/*
 * Immutable request body that Gson writes under the annotated keys. Every field is set once in the
 * constructor, and with no getters the values leave the object only as JSON.
 */
package saas.ott.smarttv.ui.player.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a watch-time report: how far the user watched one content, in seconds.
 */
public class WatchTimeRQ {

    @SerializedName("contentId")
    private final String contentId;

    @SerializedName("position")
    private final long position;

    @SerializedName("contentType")
    private final String contentType;

    @SerializedName("duration")
    private final long duration;

    @SerializedName("isPromo")
    private final boolean isPromo;

    public WatchTimeRQ(String contentId, long position, String contentType, long duration, boolean isPromo) {
        this.contentId = contentId;
        this.position = position;
        this.contentType = contentType;
        this.duration = duration;
        this.isPromo = isPromo;
    }
}
