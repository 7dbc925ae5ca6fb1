/*
 * Describes one video item read from JSON: identifiers under several schemes, title and slug,
 * category and genres, cast, tags, owner, counts, a synopsis, the user's own data, a video URL and
 * external ids. Fields map to JSON keys through @SerializedName, and getters return them
 * unchanged, with no defaults or copying. Numbers use Long wrappers, and nested objects and lists
 * are references, so any of them is null when its key is missing. The two primitive booleans read
 * false instead.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.details.model.ContentOwner;
import com.alberia.bioscope.details.model.Tag;

import java.util.List;

public class VideoContent {

    @Expose
    @SerializedName("assets")
    private AssetsForZenocx assetsForZenocx;
    @SerializedName("bongoId")
    private String mBongoId;
    @SerializedName("category")
    private Category mCategory;
    /**
     * ContentOwner and, below, Tag come from the details model package, so this class depends on
     * types outside its own package.
     */
    @SerializedName("contentOwner")
    private ContentOwner mContentOwner;
    @SerializedName("duration")
    private String mDuration;
    @SerializedName("elementalId")
    private String mElementalId;
    /**
     * Lists are kept as received: an empty JSON array gives an empty list and a missing key gives
     * null, so check both before use.
     */
    @SerializedName("genre")
    private List<Genre> mGenre;
    /**
     * Long wrappers for id and counts are null when absent, and they hold values beyond int range
     * without overflow.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("kalturaId")
    private String mKalturaId;
    @SerializedName("likeCount")
    private Long mLikeCount;
    /**
     * This key is in snake_case, unlike most keys here; as a primitive the field defaults to false
     * when the key is absent.
     */
    @SerializedName("is_premium")
    private boolean isPremium;
    @SerializedName("publicationDate")
    private String mPublicationDate;
    @SerializedName("rating")
    private String mRating;
    /**
     * The year is held as a Long number, while publicationDate and duration stay as strings in
     * whatever form they arrive.
     */
    @SerializedName("releasedYear")
    private Long mReleasedYear;
    @SerializedName("staring")
    private List<Staring> mStaring;
    @SerializedName("synopsis")
    private Synopsis mSynopsis;
    @SerializedName("tags")
    private List<Tag> mTags;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("titleSlug")
    private String mTitleSlug;
    @SerializedName("tvioViews")
    private Long mTvioViews;
    @SerializedName("userData")
    private UserData mUserData;
    @SerializedName("videoUrl")
    private String mVideoUrl;
    @SerializedName("youtubeId")
    private String mYoutubeId;
    /**
     * No setter exists for this flag, so callers of this class can read it but not change it.
     */
    @SerializedName("show_notification")
    private boolean showNotification;
    @Expose
    @SerializedName("source_ident")
    private String sourceIdent;

    public AssetsForZenocx getAssetsForZenocx() {
        return assetsForZenocx;
    }

    public String getBongoId() {
        return mBongoId;
    }

    public Category getCategory() {
        return mCategory;
    }

    public ContentOwner getContentOwner() {
        return mContentOwner;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getElementalId() {
        return mElementalId;
    }

    public List<Genre> getGenre() {
        return mGenre;
    }

    public Long getId() {
        return mId;
    }

    public String getKalturaId() {
        return mKalturaId;
    }

    public Long getLikeCount() {
        return mLikeCount;
    }

    public String getPublicationDate() {
        return mPublicationDate;
    }

    public String getRating() {
        return mRating;
    }

    public Long getReleasedYear() {
        return mReleasedYear;
    }

    public String getSourceIdent() {
        return sourceIdent;
    }

    public List<Staring> getStaring() {
        return mStaring;
    }

    public Synopsis getSynopsis() {
        return mSynopsis;
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTitleSlug() {
        return mTitleSlug;
    }

    public Long getTvioViews() {
        return mTvioViews;
    }

    public UserData getUserData() {
        return mUserData;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getYoutubeId() {
        return mYoutubeId;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setAssetsForZenocx(AssetsForZenocx assetsForZenocx) {
        this.assetsForZenocx = assetsForZenocx;
    }

    public void setBongoId(String bongoId) {
        mBongoId = bongoId;
    }

    public void setCategory(Category category) {
        mCategory = category;
    }

    public void setContentOwner(ContentOwner contentOwner) {
        mContentOwner = contentOwner;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public void setElementalId(String elementalId) {
        mElementalId = elementalId;
    }

    public void setGenre(List<Genre> genre) {
        mGenre = genre;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setKalturaId(String kalturaId) {
        mKalturaId = kalturaId;
    }

    public void setLikeCount(Long likeCount) {
        mLikeCount = likeCount;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setPublicationDate(String publicationDate) {
        mPublicationDate = publicationDate;
    }

    public void setRating(String rating) {
        mRating = rating;
    }

    public void setReleasedYear(Long releasedYear) {
        mReleasedYear = releasedYear;
    }

    public void setSourceIdent(String sourceIdent) {
        this.sourceIdent = sourceIdent;
    }

    public void setStaring(List<Staring> staring) {
        mStaring = staring;
    }

    public void setSynopsis(Synopsis synopsis) {
        mSynopsis = synopsis;
    }

    public void setTags(List<Tag> tags) {
        mTags = tags;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleSlug(String titleSlug) {
        mTitleSlug = titleSlug;
    }

    public void setTvioViews(Long tvioViews) {
        mTvioViews = tvioViews;
    }

    public void setUserData(UserData userData) {
        mUserData = userData;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public void setYoutubeId(String youtubeId) {
        mYoutubeId = youtubeId;
    }

}
