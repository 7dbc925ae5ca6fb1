/*
 * Gson model with one field read from _embedded; getEmbedded returns null if the answer has no
 * such key.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the channel details request; everything sits under "_embedded".
 */
public class ChannelDetailsModel {

    @SerializedName("_embedded")
    private Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }
}
