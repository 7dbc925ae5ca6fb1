/*
 * Gson model for one search hit that maps JSON keys onto fields with plain accessors.
 * SearchFragment casts clicked items to it, and ThumbnailPresenter reads its title, bongoId and
 * premium flag to draw a card.
 */
package com.alberia.bioscope.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {
    @SerializedName("artist")
    private List<String> artist;
    @SerializedName("duration")
    private String duration;
    /**
     * Boxed Integer, so a response without "id" leaves it null rather than zero.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("bongoId")
    private String bongoId;

    /**
     * These primitive flags stay false when the key is absent. They are public, and
     * showNotification has no setter, so it changes only through deserialization or direct field
     * access.
     */
    @SerializedName("is_premium")
    public boolean isPremium;

    @SerializedName("show_notification")
    public boolean showNotification;

    public List<String> getArtist() {
        return artist;
    }

    public String getBongoId() {
        return bongoId;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setArtist(List<String> artist) {
        this.artist = artist;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
