/*
 * Holds the parsed details of one content, filled by Gson through the field annotations and read
 * only through getters, so nothing changes after parsing. The nested vod, teaser and feed parts,
 * the genres and the analytics block are reached only through those getters. The nested types
 * shown here also implement Serializable, so serializing the whole object carries them along.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import saas.ott.smarttv.ui.home.model.AnalyticsContentItem;

/**
 * One content item as the detail and autoplay endpoints return it: identity, texts, flags, the
 * playable parts (vod, teaser, live feed) and the analytics block. It is Serializable because the
 * multipart VOD screen receives it in a Bundle. The JSON keys follow ContentItem's ("systemId" for
 * the bongo id, "contentType", "subscription" for premium, "payPerView" for TVOD).
 */
public class ContentDetails implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("systemId")
    private String bongoId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("contentType")
    private String type;

    /**
     * The flags are primitive booleans, so a key missing from the response leaves them false, not
     * null.
     */
    @SerializedName("subscription")
    private boolean isPremium;

    @SerializedName("payPerView")
    private boolean isTvod;

    @SerializedName("gracePeriod")
    private boolean isGracePeriod;

    @SerializedName("trailer")
    private boolean isTrailer;

    @SerializedName("promo")
    private boolean isPromo;

    /**
     * Stays null, not an empty list, when the response has no "genres" key, so callers check
     * before iterating.
     */
    @SerializedName("genres")
    private List<GenreItem> genres;

    @SerializedName("analytics")
    private AnalyticsContentItem analytics;

    /**
     * Each of vod, teaser and feed is null when its key is absent, so callers check the part
     * before reading its encode or source.
     */
    @SerializedName("vod")
    private Vod vod;

    @SerializedName("teaser")
    private Teaser teaser;

    @SerializedName("feed")
    private Feed feed;

    public String getId() {
        return id;
    }

    public String getBongoId() {
        return bongoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Image path that ImageUtils turns into the poster URL.
     */
    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Content type such as "VOD", "FEED" (a live channel) or "TEASER".
     */
    public String getType() {
        return type;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isTvod() {
        return isTvod;
    }

    /**
     * True while the user's lapsed subscription is still in its grace period.
     */
    public boolean isGracePeriod() {
        return isGracePeriod;
    }

    public boolean isTrailer() {
        return isTrailer;
    }

    public boolean isPromo() {
        return isPromo;
    }

    public List<GenreItem> getGenres() {
        return genres;
    }

    public AnalyticsContentItem getAnalytics() {
        return analytics;
    }

    public Vod getVod() {
        return vod;
    }

    public Teaser getTeaser() {
        return teaser;
    }

    public Feed getFeed() {
        return feed;
    }

    @Override
    public String toString() {
        // Shows only identity and type; texts, flags and nested parts are left out of the string.
        return "ContentDetails(id=" + id + ", bongoId=" + bongoId + ", title=" + title + ", type=" + type + ")";
    }
}
