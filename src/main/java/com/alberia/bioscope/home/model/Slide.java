/*
 * Describes one slide entry read from JSON: its images, where it links and what resource it points
 * at. Fields are plain values bound to JSON keys. No getter changes or defaults them beyond Java's
 * own field defaults.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

public class Slide {

    /**
     * Primitive int, so a missing key leaves 0 rather than null, and that cannot be told apart
     * from an explicit zero.
     */
    @SerializedName("displayOrder")
    private int mDisplayOrder;
    @SerializedName("id")
    private int mId;
    @SerializedName("images")
    private AssetImages mImages;
    @SerializedName("link")
    private String mLink;
    @SerializedName("resourceType")
    private String mResourceType;
    @SerializedName("resourceValue")
    private String mResourceValue;
    @SerializedName("target")
    private String mTarget;
    @SerializedName("webLink")
    private String mWebLink;
    /**
     * The JSON keys for these two flags use snake_case, unlike the camelCase keys above; a missing
     * key reads as false.
     */
    @SerializedName("is_premium")
    private boolean isPremium;
    /**
     * This class offers no setter for it, so users of Slide can only read it.
     */
    @SerializedName("show_notification")
    private boolean showNotification;

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public int getId() {
        return mId;
    }

    public AssetImages getImages() {
        return mImages;
    }

    public String getLink() {
        return mLink;
    }

    public String getResourceType() {
        return mResourceType;
    }

    public String getResourceValue() {
        return mResourceValue;
    }

    public String getTarget() {
        return mTarget;
    }

    public String getWebLink() {
        return mWebLink;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setImages(AssetImages images) {
        mImages = images;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setResourceType(String resourceType) {
        mResourceType = resourceType;
    }

    public void setResourceValue(String resourceValue) {
        mResourceValue = resourceValue;
    }

    public void setTarget(String target) {
        mTarget = target;
    }

    public void setWebLink(String webLink) {
        mWebLink = webLink;
    }


}
