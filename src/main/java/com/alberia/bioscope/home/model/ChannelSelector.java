/*
 * Gson model grouping an id, a title and a list of Channel objects, read from the channelSelector
 * key of HomeData.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChannelSelector {

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and callers get that
     * concrete type.
     */
    @SerializedName("channels")
    private ArrayList<Channel> mChannels;
    @SerializedName("id")
    private Long mId;
    @SerializedName("title")
    private String mTitle;

    public ArrayList<Channel> getChannels() {
        return mChannels;
    }

    public void setChannels(ArrayList<Channel> channels) {
        mChannels = channels;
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
