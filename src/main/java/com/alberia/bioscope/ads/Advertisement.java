/*
 * Gson model with one field, read from the JSON key preRollTag; AdvertisementUtils.hasPreRollAd
 * checks it.
 */
package com.alberia.bioscope.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Ad settings of a content or channel: the ad tag to play before it, if any.
 */
public class Advertisement {

    @SerializedName("preRollTag")
    private String preRollTag;

    /**
     * Pre-roll ad tag URL; null or empty when the content has no pre-roll ad.
     */
    public String getPreRollTag() {
        return preRollTag;
    }
}
