/*
 * A mutable holder of five strings, all null until their setters are called; nothing here checks
 * or derives a value.
 */
package analytics;

/**
 * What analytics events say about the content being played: its id, title, analytics type
 * (AnalyticsTypes), category and video id.
 */
public class AnalyticsData {

    private String contentId;
    private String title;
    private String type;
    private String category;
    private String videoId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        // Each value is printed between single quotes in field order, so an unset field shows as
        // 'null', as in AnalyticsData{contentId='42', title='null', ...}.
        return "AnalyticsData{contentId='" + contentId + "', title='" + title + "', type='" + type
                + "', category='" + category + "', videoId='" + videoId + "'}";
    }
}
