/*
 * Gson model for the home payload found under _embedded in HomeDataResponse. It holds banners, a
 * channel selector, content selectors, a featured section, an id and resources. A missing key
 * leaves its field null, so code reading this must check each getter's result before use.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {

    @SerializedName("banners")
    private List<Banner> mBanners;
    @SerializedName("channelSelector")
    private ChannelSelector mChannelSelector;
    @SerializedName("contentSelectors")
    private List<ContentSelector> mContentSelectors;
    @SerializedName("featured")
    private Featured mFeatured;
    @SerializedName("id")
    private Long mId;
    /**
     * This Resources is the same-package model class, not android.content.res.Resources, since no
     * import names the Android one.
     */
    @SerializedName("resources")
    private Resources mResources;

    public List<Banner> getBanners() {
        return mBanners;
    }

    public void setBanners(List<Banner> banners) {
        mBanners = banners;
    }

    public ChannelSelector getChannelSelector() {
        return mChannelSelector;
    }

    public void setChannelSelector(ChannelSelector channelSelector) {
        mChannelSelector = channelSelector;
    }

    public List<ContentSelector> getContentSelectors() {
        return mContentSelectors;
    }

    public void setContentSelectors(List<ContentSelector> contentSelectors) {
        mContentSelectors = contentSelectors;
    }

    public Featured getFeatured() {
        return mFeatured;
    }

    public void setFeatured(Featured featured) {
        mFeatured = featured;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Resources getResources() {
        return mResources;
    }

    public void setResources(Resources resources) {
        mResources = resources;
    }

}
