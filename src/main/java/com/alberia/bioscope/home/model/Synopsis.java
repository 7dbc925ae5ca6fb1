/*
 * Holds the short synopsis text from the shortSynopsis JSON key, or null when the key is missing.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

public class Synopsis {

    @SerializedName("shortSynopsis")
    private String mShortSynopsis;

    public String getShortSynopsis() {
        return mShortSynopsis;
    }

    public void setShortSynopsis(String shortSynopsis) {
        mShortSynopsis = shortSynopsis;
    }

}
