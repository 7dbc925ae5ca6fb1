/*
 * Gson model for a featured section: an id, slug, title and the VideoContent items under contents.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Featured {

    /**
     * Null when the contents key is missing and empty for an empty array, so both cases need
     * handling before indexing.
     */
    @SerializedName("contents")
    private List<VideoContent> mContents;
    @SerializedName("id")
    private Long mId;
    /**
     * The slug is kept as sent; nothing here derives it from the title.
     */
    @SerializedName("slug")
    private String mSlug;
    @SerializedName("title")
    private String mTitle;

    public List<VideoContent> getContents() {
        return mContents;
    }

    public void setContents(List<VideoContent> contents) {
        mContents = contents;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getSlug() {
        return mSlug;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
