package com.alberia.bioscope.home.model;

import com.google.gson.u.c_2;

/**
 * Wraps the short synopsis text, which is null until set.
 */
public class Synopsis {

    @c_2("shortSynopsis")
    private String mShortSynopsis;

    public String getShortSynopsis() {
        return mShortSynopsis;
    }

    public void setShortSynopsis(String shortSynopsis) {
        mShortSynopsis = shortSynopsis;
    }

}
