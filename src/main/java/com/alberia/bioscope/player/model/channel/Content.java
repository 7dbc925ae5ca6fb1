/*
 * Gson model of one playable content item as the server sends it. It gathers descriptive text
 * (title, language, subtitle, duration, concept and origin), several external source ids, intro
 * and next-episode markers, ownership, rating, credits, per-user data, counters, and premium and
 * notification flags. Each field is filled only from the JSON key in its annotation. There is no
 * logic beyond getters, setters and toString, and showNotification has no setter.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.home.model.AssetsForZenocx;
import com.alberia.bioscope.details.model.ContentOwner;

import java.util.List;

public class Content {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("basedOn")
    private String basedOn;
    @Expose
    @SerializedName("concept")
    private String concept;
    @Expose
    @SerializedName("origin")
    private String origin;
    /**
     * youtubeId and kalturaId are separate optional keys. Each is null when missing, and nothing
     * here chooses between them.
     */
    @Expose
    @SerializedName("youtubeId")
    private String youtubeId;
    @Expose
    @SerializedName("kalturaId")
    private String kalturaId;


    /**
     * These accessors sit above the field they use. Java allows a member to be used before it is
     * declared, and Gson maps fields by their annotation, not by their position.
     */
    public String getSourceIdent() {
        return sourceIdent;
    }

    public void setSourceIdent(String sourceIdent) {
        this.sourceIdent = sourceIdent;
    }

    /**
     * This JSON key uses snake_case, unlike most keys in this class, so only the annotation links
     * it to the camelCase field. Removing the annotation would stop the field from being filled.
     */
    @Expose
    @SerializedName("source_ident")
    private String sourceIdent;

    /**
     * The three markers are primitive ints, so a missing key reads as 0 instead of null. A caller
     * cannot tell a marker at 0 apart from a marker that was never sent.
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

    public int getIntroStarts() {
        return introStarts;
    }

    public void setIntroStarts(int introStarts) {
        this.introStarts = introStarts;
    }

    public int getIntroEnds() {
        return introEnds;
    }

    public void setIntroEnds(int introEnds) {
        this.introEnds = introEnds;
    }

    public int getNextStarts() {
        return nextStarts;
    }

    public void setNextStarts(int nextStarts) {
        this.nextStarts = nextStarts;
    }

    public void setYoutubeId(String id){
        youtubeId = id;
    }

    public String getKalturaId(){
        return kalturaId;
    }

    public void setKalturaId(String id){
        kalturaId = id;
    }


    /**
     * These three are typed as Object so that Gson keeps any JSON shape: a string comes back as a
     * String, a number as a Double, an object as a map, and null as null.
     */
    @Expose
    @SerializedName("elementalId")
    private Object elementalId;
    @Expose
    @SerializedName("achivement")
    private Object achivement;
    @Expose
    @SerializedName("specialCredits")
    private Object specialCredits;

    /**
     * The JSON key is "assets", while the field and its accessors use a different name; only the
     * annotation ties them together.
     */
    @Expose
    @SerializedName("assets")
    private AssetsForZenocx assetsForZenocx;

    @Expose
    @SerializedName("contentOwner")
    private ContentOwner contentOwner;
    @Expose
    @SerializedName("rating")
    private String rating;
    /**
     * Starts as null and stays null when the key is missing. An empty JSON array gives an empty
     * list instead.
     */
    @Expose
    @SerializedName("castAndCrew")
    private List<CastAndCrew> castAndCrew = null;
    @Expose
    @SerializedName("userData")
    private UserData userData;
    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;
    /**
     * The counters are boxed Integers, so a missing or null key gives null. Unboxing that null
     * into an int would throw a NullPointerException.
     */
    @Expose
    @SerializedName("tvioViews")
    private Integer tvioViews;
    @Expose
    @SerializedName("bongoId")
    private String bongoId;
    @Expose
    @SerializedName("likeCount")
    private Integer likeCount;


    /**
     * Primitive boolean, so a missing key reads as false, and content without the flag is treated
     * as not premium.
     */
    @Expose
    @SerializedName("is_premium")
    private boolean isPremium;

    @Expose
    @SerializedName("show_notification")
    private boolean showNotification;

    /**
     * Gson sets the field directly, so the is/set naming of these accessors has no effect on how
     * the JSON is read.
     */
    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLanguage() {
        return language;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Returns the String field under the type Object, so callers must cast it to use it as text.
     */
    public Object getBasedOn() {
        return basedOn;
    }

    public String getConcept() {
        return concept;
    }

    public String getOrigin() {
        return origin;
    }

    public Object getElementalId() {
        return elementalId;
    }

    public Object getAchivement() {
        return achivement;
    }

    public Object getSpecialCredits() {
        return specialCredits;
    }



    public ContentOwner getContentOwner() {
        return contentOwner;
    }

    public String getRating() {
        return rating;
    }

    public List<CastAndCrew> getCastAndCrew() {
        return castAndCrew;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Integer getTvioViews() {
        return tvioViews;
    }

    public String getBongoId() {
        return bongoId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public AssetsForZenocx getAssetsForZenocx() {
        return assetsForZenocx;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setBasedOn(String basedOn) {
        this.basedOn = basedOn;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setElementalId(Object elementalId) {
        this.elementalId = elementalId;
    }

    public void setAchivement(Object achivement) {
        this.achivement = achivement;
    }

    public void setSpecialCredits(Object specialCredits) {
        this.specialCredits = specialCredits;
    }

    public void setAssetsForZenocx(AssetsForZenocx assets) {
        this.assetsForZenocx = assets;
    }

    public void setContentOwner(ContentOwner contentOwner) {
        this.contentOwner = contentOwner;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setCastAndCrew(List<CastAndCrew> castAndCrew) {
        this.castAndCrew = castAndCrew;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Lists every field except sourceIdent, the three intro and next markers, and the assets, so
     * those values never appear in logs. Nested objects print through their own toString.
     */
    @Override
    public String toString() {
        return "Content{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", language='" + language + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", duration='" + duration + '\'' +
                ", basedOn='" + basedOn + '\'' +
                ", concept='" + concept + '\'' +
                ", origin='" + origin + '\'' +
                ", youtubeId='" + youtubeId + '\'' +
                ", kalturaId='" + kalturaId + '\'' +
                ", elementalId=" + elementalId +
                ", achivement=" + achivement +
                ", specialCredits=" + specialCredits +
                ", contentOwner=" + contentOwner +
                ", rating='" + rating + '\'' +
                ", castAndCrew=" + castAndCrew +
                ", userData=" + userData +
                ", videoUrl='" + videoUrl + '\'' +
                ", tvioViews=" + tvioViews +
                ", bongoId='" + bongoId + '\'' +
                ", likeCount=" + likeCount +
                ", isPremium=" + isPremium +
                ", showNotification=" + showNotification +
                '}';
    }


}
