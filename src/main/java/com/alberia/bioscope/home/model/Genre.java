/*
 * Gson model for a genre's display name and slug; either is null when its key is missing from the
 * JSON.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Genre {

    @SerializedName("name")
    private String mName;
    @SerializedName("slug")
    private String mSlug;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSlug() {
        return mSlug;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

}
