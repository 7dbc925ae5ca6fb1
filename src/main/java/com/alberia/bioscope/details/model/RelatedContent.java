/*
 * Models one item of the "relatedContents" list in a details reply, repeating a subset of the
 * ContentDetails keys: ids, title, rating, views, cast lists, assets and two flags. Gson fills it,
 * and the accessors pass values through unchanged.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.home.model.AssetsForZenocx;

import java.util.List;

public class RelatedContent {
    @SerializedName("bongoId")
    private String bongoId;

    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private Integer id;

    @SerializedName("rating")
    private String rating;

    /**
     * Uses the "tvioViews" key, as ContentDetails does, unlike the "tvio_views" key in Episode and
     * SelectedEpisode.
     */
    @SerializedName("tvioViews")
    private Integer tvioViews;

    /**
     * Key and field are both spelled "staring", so the JSON must use that exact key.
     */
    @SerializedName("staring")
    private List<Staring> staring;

    @SerializedName("castAndCrew")
    private List<CastAndCrew> castAndCrew;

    @SerializedName("assets")
    @Expose
    private AssetsForZenocx assetsForZenocx;

    /**
     * Primitive booleans, both this one and isPremium, read as false when their keys are absent.
     */
    @SerializedName("show_notification")
    private boolean showNotification;

    @Expose
    @SerializedName("source_ident")
    private String sourceIdent;

    @SerializedName("is_premium")
    private boolean isPremium;

    public AssetsForZenocx getAssetsForZenocx() {
        return assetsForZenocx;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public String getBongoId() {
        return bongoId;
    }

    public List<CastAndCrew> getCastAndCrew() {
        return castAndCrew;
    }

    public Integer getId() {
        return id;
    }

    public String getRating() {
        return rating;
    }

    public String getSourceIdent() {
        return sourceIdent;
    }

    public List<Staring> getStaring() {
        return staring;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTvioViews() {
        return tvioViews;
    }

    /**
     * Getter and setter for the "is_premium" field follow the bean names isPremium and setPremium.
     */
    public boolean isPremium() {
        return isPremium;
    }

    public void setAssetsForZenocx(AssetsForZenocx assetsForZenocx) {
        this.assetsForZenocx = assetsForZenocx;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setCastAndCrew(List<CastAndCrew> castAndCrew) {
        this.castAndCrew = castAndCrew;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setSourceIdent(String sourceIdent) {
        this.sourceIdent = sourceIdent;
    }

    public void setStaring(List<Staring> staring) {
        this.staring = staring;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }
}
