/*
 * Value object for a content's analytics names, filled by Gson, read through getters and compared
 * by value.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The "analytics" block of a content: the names the tracking events report. Serializable because
 * ContentItem parcels it with writeSerializable.
 */
public class AnalyticsContentItem implements Serializable {

    @SerializedName("slug")
    private String slug;

    @SerializedName("contentName")
    private String contentName;

    @SerializedName("category")
    private String category;

    @SerializedName("videoId")
    private String videoId;

    public String getSlug() {
        return slug;
    }

    public String getContentName() {
        return contentName;
    }

    public String getCategory() {
        return category;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Two items are equal when all four fields match; Objects.equals treats two nulls as equal, so
     * missing names still compare.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null and accepts subclasses.
        if (!(other instanceof AnalyticsContentItem)) {
            return false;
        }
        AnalyticsContentItem item = (AnalyticsContentItem) other;
        return Objects.equals(slug, item.slug) && Objects.equals(contentName, item.contentName)
                && Objects.equals(category, item.category) && Objects.equals(videoId, item.videoId);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal items give equal hash codes
        // in sets and maps.
        return Objects.hash(slug, contentName, category, videoId);
    }

    @Override
    public String toString() {
        // Prints all four fields, nulls shown as "null".
        return "AnalyticsContentItem(slug=" + slug + ", contentName=" + contentName + ", category=" + category + ", videoId=" + videoId + ")";
    }
}
