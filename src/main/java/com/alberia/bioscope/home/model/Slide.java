package com.alberia.bioscope.home.model;

import com.google.gson.u.c_2;

/**
 * One slide entry. The two flags are primitives, so an unset flag reads false and the ints read 0,
 * never null.
 */
public class Slide {

    /**
     * Reads 0 when not set, which ties with any slide whose order is 0.
     */
    @c_2("displayOrder")
    private int mDisplayOrder;
    @c_2("id")
    private int mId;
    @c_2("images")
    private Images mImages;
    @c_2("link")
    private String mLink;
    @c_2("resourceType")
    private String mResourceType;
    @c_2("resourceValue")
    private String mResourceValue;
    @c_2("target")
    private String mTarget;
    @c_2("webLink")
    private String mWebLink;
    @c_2("is_premium")
    private boolean isPremium;
    /**
     * Has a getter but no setter, unlike the other fields of this class.
     */
    @c_2("show_notification")
    private boolean showNotification;

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public int getId() {
        return mId;
    }

    public Images getImages() {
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

    public void setImages(Images images) {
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
