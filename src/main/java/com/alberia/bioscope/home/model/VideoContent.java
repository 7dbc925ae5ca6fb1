package com.alberia.bioscope.home.model;

import com.google.gson.u.a;
import com.google.gson.u.c_2;

import java.util.List;

/**
 * One video item. The numeric fields use Long, so the id, like count, released year and views can
 * be null, and unboxing a null throws NullPointerException. The two boolean flags read false when
 * unset.
 */
public class VideoContent {

    @a
    @c_2("assets")
    private AssetsForZenocx assetsForZenocx;
    @c_2("bongoId")
    private String mBongoId;
    @c_2("category")
    private Category mCategory;
    @c_2("contentOwner")
    private ContentOwner mContentOwner;
    /**
     * Duration is text, so parse it before comparing or summing.
     */
    @c_2("duration")
    private String mDuration;
    @c_2("elementalId")
    private String mElementalId;
    /**
     * The genre, staring and tag lists may be null rather than empty, so check them before
     * iterating.
     */
    @c_2("genre")
    private List<Genre> mGenre;
    /**
     * Compare ids with equals. == on Long compares references for values outside the small cached
     * range.
     */
    @c_2("id")
    private Long mId;
    @c_2("kalturaId")
    private String mKalturaId;
    @c_2("likeCount")
    private Long mLikeCount;
    @c_2("is_premium")
    private boolean isPremium;
    @c_2("publicationDate")
    private String mPublicationDate;
    /**
     * Rating is text, not a number.
     */
    @c_2("rating")
    private String mRating;
    /**
     * The year is held as a Long, not a date. Null means no year was set.
     */
    @c_2("releasedYear")
    private Long mReleasedYear;
    @c_2("staring")
    private List<Staring> mStaring;
    /**
     * May be null, so check getSynopsis() before calling getShortSynopsis() on it.
     */
    @c_2("synopsis")
    private Synopsis mSynopsis;
    @c_2("tags")
    private List<Tag> mTags;
    @c_2("title")
    private String mTitle;
    @c_2("titleSlug")
    private String mTitleSlug;
    @c_2("tvioViews")
    private Long mTvioViews;
    /**
     * Null when no per-user data was set. Its own flags can also be null.
     */
    @c_2("userData")
    private UserData mUserData;
    @c_2("videoUrl")
    private String mVideoUrl;
    @c_2("youtubeId")
    private String mYoutubeId;
    @c_2("show_notification")
    private boolean showNotification;
    @a
    @c_2("source_ident")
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
