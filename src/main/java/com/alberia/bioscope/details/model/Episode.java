/*
 * Models one entry of a content's "episodes" array: ids, title, sequence, counts, video links and
 * a premium flag, all filled by Gson. Several fields are typed Object, so their runtime type
 * follows whatever JSON value arrives.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

public class Episode {

    @SerializedName("duration")
    private String duration;

    /**
     * Read from "tvio_views", not the "tvioViews" key that ContentDetails uses. Because the field
     * is Object, Gson stores any JSON value: a number such as 12 becomes the Double 12.0, a string
     * stays a String, and null stays null. elementalId, youtubeId and views behave the same way,
     * so callers must check the type before use.
     */
    @SerializedName("tvio_views")
    private Object tvioViews;

    @SerializedName("elementalId")
    private Object elementalId;

    @SerializedName("bongoId")
    private String bongoId;

    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private Integer id;

    @SerializedName("likeCount")
    private Integer likeCount;

    /**
     * Boxed, so null when "sequence" is absent. Nothing here orders episodes by it.
     */
    @SerializedName("sequence")
    private Integer sequence;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("youtubeId")
    private Object youtubeId;

    @SerializedName("views")
    private Object views;

    @SerializedName("rating")
    private String rating;

    @SerializedName("kalturaId")
    private String kalturaId;

    /**
     * Primitive, so a missing "is_premium" reads as false. Its getter is isPremium and its setter
     * setPremium.
     */
    @SerializedName("is_premium")
    private boolean isPremium;

    public String getBongoId() {
        return bongoId;
    }

    public String getDuration() {
        return duration;
    }

    public Object getElementalId() {
        return elementalId;
    }

    public Integer getId() {
        return id;
    }

    public String getKalturaId() {
        return kalturaId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getRating() {
        return rating;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public Object getTvioViews() {
        return tvioViews;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Object getViews() {
        return views;
    }

    /**
     * Returns Object, while SelectedEpisode holds youtubeId as a String, so code copying values
     * between the two must convert.
     */
    public Object getYoutubeId() {
        return youtubeId;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setElementalId(Object elementalId) {
        this.elementalId = elementalId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKalturaId(String kalturaId) {
        this.kalturaId = kalturaId;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvioViews(Object tvioViews) {
        this.tvioViews = tvioViews;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViews(Object views) {
        this.views = views;
    }

    public void setYoutubeId(Object youtubeId) {
        this.youtubeId = youtubeId;
    }
}
