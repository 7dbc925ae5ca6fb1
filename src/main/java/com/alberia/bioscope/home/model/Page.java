/*
 * Gson model for a page's id, title and description. All three are reference types, so each is
 * null when its key is missing from the JSON.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Page {

    @SerializedName("description")
    private String mDescription;
    @SerializedName("id")
    private Long mId;
    @SerializedName("title")
    private String mTitle;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
