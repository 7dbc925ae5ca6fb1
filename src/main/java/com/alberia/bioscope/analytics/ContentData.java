/*
 * Plain data holder for one piece of content passed to the analytics helper, which copies its
 * title, type and watch percentage into event bundles.
 */
package com.alberia.bioscope.analytics;

public class ContentData {

    /**
     * Set only through the four-argument constructor and read only by toString; no getter or
     * setter exists for it.
     */
    private String contentId;
    private String title;
    private String contentType;
    /**
     * Stored as given with no range check, so values outside 0 to 100 pass through unchanged.
     */
    private int watchPercentage;

    public ContentData() {
    }

    public ContentData(String contentId, String title, String contentType, int watchPercentage) {
        this.contentId = contentId;
        this.title = title;
        this.contentType = contentType;
        this.watchPercentage = watchPercentage;
    }

    public String getTitle() {
        return title;
    }

    public String getContentType() {
        return contentType;
    }

    public int getWatchPercentage() {
        return watchPercentage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setWatchPercentage(int watchPercentage) {
        this.watchPercentage = watchPercentage;
    }

    @Override
    public String toString() {
        return "ContentData{" +
                "id='" + contentId + '\'' +
                ", title='" + title + '\'' +
                ", type='" + contentType + '\'' +
                ", watchPercentage=" + watchPercentage +
                '}';
    }
}
