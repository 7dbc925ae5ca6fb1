/*
 * Gson model carrying only a category's titleSlug, which is null when the JSON omits it.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Category {

    @SerializedName("titleSlug")
    private String mTitleSlug;

    public String getTitleSlug() {
        return mTitleSlug;
    }

    public void setTitleSlug(String titleSlug) {
        mTitleSlug = titleSlug;
    }

}
