/*
 * Gson model of one banner: its slides plus settings for navigation dots, pausing on hover,
 * showing a button, slide delay and transitions. All fields are boxed types, so a key missing from
 * the JSON leaves its field null rather than false or zero. Callers must check before unboxing.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The annotation only silences unused-member warnings for accessors nothing here reads.
 */
@SuppressWarnings("unused")
public class Banner {

    @SerializedName("id")
    private Long mId;
    @SerializedName("navigationDots")
    private Boolean mNavigationDots;
    @SerializedName("pauseOnHover")
    private Boolean mPauseOnHover;
    @SerializedName("showButton")
    private Boolean mShowButton;
    /**
     * slideDelay and transitionSpeed carry no unit here; the class only stores the numbers.
     */
    @SerializedName("slideDelay")
    private Long mSlideDelay;
    /**
     * Null if the slides key is absent, and an empty list if the array is empty.
     */
    @SerializedName("slides")
    private List<Slide> mSlides;
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("transitionEffect")
    private String mTransitionEffect;
    @SerializedName("transitionSpeed")
    private Long mTransitionSpeed;

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Boolean getNavigationDots() {
        return mNavigationDots;
    }

    public void setNavigationDots(Boolean navigationDots) {
        mNavigationDots = navigationDots;
    }

    public Boolean getPauseOnHover() {
        return mPauseOnHover;
    }

    public void setPauseOnHover(Boolean pauseOnHover) {
        mPauseOnHover = pauseOnHover;
    }

    public Boolean getShowButton() {
        return mShowButton;
    }

    public void setShowButton(Boolean showButton) {
        mShowButton = showButton;
    }

    public Long getSlideDelay() {
        return mSlideDelay;
    }

    public void setSlideDelay(Long slideDelay) {
        mSlideDelay = slideDelay;
    }

    public List<Slide> getSlides() {
        return mSlides;
    }

    public void setSlides(List<Slide> slides) {
        mSlides = slides;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTransitionEffect() {
        return mTransitionEffect;
    }

    public void setTransitionEffect(String transitionEffect) {
        mTransitionEffect = transitionEffect;
    }

    public Long getTransitionSpeed() {
        return mTransitionSpeed;
    }

    public void setTransitionSpeed(Long transitionSpeed) {
        mTransitionSpeed = transitionSpeed;
    }

}
