/*
 * Models the "selected_episode" object of a details reply: the episode chosen for playback with
 * its ids, title, sequence, counts, video links, user data and an ad tag. Gson fills it from JSON.
 * It can also be written with Java serialization, which needs the runtime value of every field,
 * including the Object-typed ones, to be serializable as well.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every field, UserData too, which is Serializable for that. There is no
 * serialVersionUID, so the default ID is recomputed whenever fields change, and older serialized
 * copies then fail to read.
 */
public class SelectedEpisode implements Serializable {
    @SerializedName("duration")
    private String duration;

    /**
     * Integer here, while Episode reads the same "tvio_views" key as Object. A fractional value
     * such as 12.5 makes Gson throw a JsonSyntaxException for this class, where Episode would take
     * it as a Double.
     */
    @SerializedName("tvio_views")
    private Integer tvioViews;

    /**
     * Object-typed, so Gson stores a JSON number as a Double, text as a String and an object as a
     * map. The same holds for views.
     */
    @SerializedName("elementalId")
    private Object elementalId;

    @SerializedName("bongoId")
    private String bongoId;

    /**
     * With no annotation, Gson matches it by field name under the default naming policy, and
     * setPreRollAdsTag can also fill it. It is not transient, so Java serialization keeps it.
     */
    private String preRollAdsTag;

    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private Integer id;

    @SerializedName("sequence")
    private Integer sequence;

    @SerializedName("likeCount")
    private Integer likeCount;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("userData")
    private UserData userData;

    /**
     * A String here, unlike Object in Episode. Gson turns a numeric or boolean JSON value into its
     * text form for this field.
     */
    @SerializedName("youtubeId")
    private String youtubeId;

    @SerializedName("views")
    private Object views;

    @SerializedName("rating")
    private String rating;

    @SerializedName("kalturaId")
    private String kalturaId;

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

    public String getPreRollAdsTag() {
        return preRollAdsTag;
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

    public Integer getTvioViews() {
        return tvioViews;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Object getViews() {
        return views;
    }

    public String getYoutubeId() {
        return youtubeId;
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

    public void setPreRollAdsTag(String preRollAdsTag) {
        this.preRollAdsTag = preRollAdsTag;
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

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViews(Object views) {
        this.views = views;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
