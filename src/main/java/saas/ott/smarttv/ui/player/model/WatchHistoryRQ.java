/*
 * Immutable request body: all four fields are final and set only by the constructor, and there are
 * no getters, so only Gson's reflective serialization reads them.
 */
package saas.ott.smarttv.ui.player.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a watch-history entry: a content the user started, with its type, category and series.
 */
public class WatchHistoryRQ {

    @SerializedName("contentId")
    private final String contentId;

    @SerializedName("contentType")
    private final String contentType;

    @SerializedName("category")
    private final String category;

    @SerializedName("seriesId")
    private final String seriesId;

    /**
     * Any argument may be null; by default Gson leaves null fields out of the JSON unless it is
     * built with serializeNulls.
     */
    public WatchHistoryRQ(String contentId, String contentType, String category, String seriesId) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.category = category;
        this.seriesId = seriesId;
    }
}
