/*
 * Models the "content" object of a details reply: text metadata, genre, tag, episode and cast
 * lists, and playback data such as the video link, intro markers and the "assets" block. Gson
 * fills it through the @SerializedName keys. Getters and setters only pass values through, with no
 * checks, copies or defaults. Embedded holds one of these, and RelatedContent repeats a subset of
 * the same keys.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.home.model.AssetsForZenocx;
import com.alberia.bioscope.home.model.Genre;

import java.util.List;

public class ContentDetails {

    @SerializedName("language")
    private String language;

    /**
     * Boxed Integer, so a missing "tvioViews" key reads as null, unlike the int marker fields
     * further down, which read as 0.
     */
    @SerializedName("tvioViews")
    private Integer tvioViews;

    /**
     * Kept as the raw JSON text. Nothing in this class parses it into a time span.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("bongoId")
    private String bongoId;

    @SerializedName("title")
    private String title;

    @SerializedName("concept")
    private String concept;

    /**
     * Genre comes from the home model package. The list is null when the key is absent and empty
     * when the JSON array is empty.
     */
    @SerializedName("genre")
    private List<Genre> genre;

    @SerializedName("tags")
    private List<Tag> tags;

    @SerializedName("id")
    private Integer id;

    /**
     * Dates here, like releasedDate, are strings exactly as sent, and nothing checks their format.
     */
    @SerializedName("publicationDate")
    private String publicationDate;

    @SerializedName("synopsis")
    private Synopsis synopsis;

    @SerializedName("castAndCrew")
    private List<CastAndCrew> castAndCrew;

    @SerializedName("contentOwner")
    private ContentOwner contentOwner;

    @SerializedName("category")
    private Category category;

    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Episode entries keep JSON array order. Nothing here sorts them by their sequence value.
     */
    @SerializedName("episodes")
    private List<Episode> episodes;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("youtubeId")
    private String youtubeId;

    /**
     * Boxed, so a reply without "releasedYear" gives null rather than 0.
     */
    @SerializedName("releasedYear")
    private Integer releasedYear;

    /**
     * The key is spelled "staring", as is "achivement" further down. The JSON must use those exact
     * keys for Gson to fill the fields.
     */
    @SerializedName("staring")
    private List<Staring> staring;

    @SerializedName("origin")
    private String origin;

    @SerializedName("specialCredits")
    private String specialCredits;

    @SerializedName("rating")
    private String rating;

    @SerializedName("releasedDate")
    private String releasedDate;

    @SerializedName("basedOn")
    private String basedOn;

    @SerializedName("achivement")
    private String achivement;

    @SerializedName("userData")
    private UserData userData;

    private String preRollAdsTag;

    @SerializedName("assets")
    @Expose
    private AssetsForZenocx assetsForZenocx;

    /**
     * Primitive boolean, so an absent "show_notification" reads as false, the same as an explicit
     * false.
     */
    @SerializedName("show_notification")
    private boolean showNotification;

    /**
     * Read from "is_premium". Its accessors follow the field name as isIspPremium and
     * setIspPremium.
     */
    @SerializedName("is_premium")
    private boolean ispPremium;

    /**
     * Primitive int, so a missing "introStarts" yields 0, and callers cannot tell a missing marker
     * from one at 0. introEnds and nextStarts behave the same way. The unit is not set by this
     * class.
     */
    @Expose
    @SerializedName("introStarts")
    private int introStarts;

    @Expose
    @SerializedName("introEnds")
    private int introEnds;

    @Expose
    @SerializedName("nextStarts")
    private int nextStarts;

    @Expose
    @SerializedName("source_ident")
    private String sourceIdent;

    public String getAchivement() {
        return achivement;
    }

    public AssetsForZenocx getAssetsForZenocx() {
        return assetsForZenocx;
    }

    /**
     * Returns the String field with an Object return type, so callers must cast it to use it as
     * text, while setBasedOn still takes a String.
     */
    public Object getBasedOn() {
        return basedOn;
    }

    public String getBongoId() {
        return bongoId;
    }

    public List<CastAndCrew> getCastAndCrew() {
        return castAndCrew;
    }

    public Category getCategory() {
        return category;
    }

    public String getConcept() {
        return concept;
    }

    public ContentOwner getContentOwner() {
        return contentOwner;
    }

    public String getDuration() {
        return duration;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public List<Genre> getGenre() {
        return genre;
    }

    public Integer getId() {
        return id;
    }

    public int getIntroEnds() {
        return introEnds;
    }

    public int getIntroStarts() {
        return introStarts;
    }

    public String getLanguage() {
        return language;
    }

    public int getNextStarts() {
        return nextStarts;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPreRollAdsTag() {
        return preRollAdsTag;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public String getRating() {
        return rating;
    }

    public String getReleasedDate() {
        return releasedDate;
    }

    public Integer getReleasedYear() {
        return releasedYear;
    }

    public String getSourceIdent() {
        return sourceIdent;
    }

    public String getSpecialCredits() {
        return specialCredits;
    }

    public List<Staring> getStaring() {
        return staring;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Synopsis getSynopsis() {
        return synopsis;
    }

    public List<Tag> getTags() {
        return tags;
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

    public String getYoutubeId() {
        return youtubeId;
    }

    public boolean isIspPremium() {
        return ispPremium;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setAchivement(String achivement) {
        this.achivement = achivement;
    }

    public void setAssetsForZenocx(AssetsForZenocx assetsForZenocx) {
        this.assetsForZenocx = assetsForZenocx;
    }

    public void setBasedOn(String basedOn) {
        this.basedOn = basedOn;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setCastAndCrew(List<CastAndCrew> castAndCrew) {
        this.castAndCrew = castAndCrew;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setContentOwner(ContentOwner contentOwner) {
        this.contentOwner = contentOwner;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public void setGenre(List<Genre> genre) {
        this.genre = genre;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntroEnds(int introEnds) {
        this.introEnds = introEnds;
    }

    public void setIntroStarts(int introStarts) {
        this.introStarts = introStarts;
    }

    public void setIspPremium(boolean ispPremium) {
        this.ispPremium = ispPremium;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNextStarts(int nextStarts) {
        this.nextStarts = nextStarts;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPreRollAdsTag(String preRollAdsTag) {
        this.preRollAdsTag = preRollAdsTag;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReleasedDate(String releasedDate) {
        this.releasedDate = releasedDate;
    }

    public void setReleasedYear(Integer releasedYear) {
        this.releasedYear = releasedYear;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setSourceIdent(String sourceIdent) {
        this.sourceIdent = sourceIdent;
    }

    public void setSpecialCredits(String specialCredits) {
        this.specialCredits = specialCredits;
    }

    public void setStaring(List<Staring> staring) {
        this.staring = staring;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSynopsis(Synopsis synopsis) {
        this.synopsis = synopsis;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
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

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
