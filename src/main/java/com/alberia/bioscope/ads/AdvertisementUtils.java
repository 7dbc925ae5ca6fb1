/*
 * Static check with no state: a null settings object, a null tag or an empty tag all mean no
 * pre-roll ad.
 */
package com.alberia.bioscope.ads;

/**
 * Checks on the ad settings a content comes with.
 */
public class AdvertisementUtils {

    /**
     * True when the settings name a pre-roll ad tag to play before the content.
     */
    public static boolean hasPreRollAd(Advertisement advertisement) {
        return advertisement != null
                && advertisement.getPreRollTag() != null
                && !advertisement.getPreRollTag().isEmpty();
    }
}
