/*
 * Gson model for one titled group of channels with a numeric id. The id is a boxed Integer and the
 * list starts as null, so both stay null when their JSON keys are missing, where a primitive int
 * would read 0.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.home.model.Channel;

import java.util.List;

public class ChannelSelectors {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("channels")
    private List<Channel> channels = null;

    public List<Channel> getChannels() {
        return channels;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }



}
