/*
 * Immutable record of what is being played, set once in the constructor; MediaContent holds it as
 * its content meta. Season is an Integer and may be null, while live is a plain boolean.
 */
package playback;

/**
 * Description of the item being played, kept with the media for logs and analytics.
 */
public class PlaybackInfo {

    private final String contentId;
    private final String title;
    private final String contentType;
    private final boolean live;
    private final String category;
    private final String seriesId;
    private final Integer season;

    public PlaybackInfo(String contentId, String title, String contentType, boolean live, String category,
                        String seriesId, Integer season) {
        this.contentId = contentId;
        this.title = title;
        this.contentType = contentType;
        this.live = live;
        this.category = category;
        this.seriesId = seriesId;
        this.season = season;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isLive() {
        return live;
    }

    public String getCategory() {
        return category;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public Integer getSeason() {
        return season;
    }

    @Override
    public String toString() {
        // Example: a live channel with id "c1" and no season prints as
        // PlaybackInfo{contentId='c1', ..., live=true, ..., season=null}.
        return "PlaybackInfo{contentId='" + contentId + "', title='" + title + "', contentType='" + contentType
                + "', live=" + live + ", category='" + category + "', seriesId='" + seriesId + "', season="
                + season + "}";
    }
}
