/*
 * Gson model that pairs a channel's detail record with an advertisement, under the keys
 * "channelDetail" and "advertisement". Either one stays null when its key is missing, so callers
 * must check both before use.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.ads.Advertisement;

public class Embedded {

    @Expose
    @SerializedName("channelDetail")
    private ChannelDetail channelDetail;
    @Expose
    @SerializedName("advertisement")
    private Advertisement advertisement;

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public ChannelDetail getChannelDetail() {
        return channelDetail;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public void setChannelDetail(ChannelDetail channelDetail) {
        this.channelDetail = channelDetail;
    }


}
