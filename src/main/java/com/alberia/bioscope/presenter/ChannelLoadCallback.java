/*
 * Outcomes of a channel load: subscription needed, login needed, loaded details, or an error.
 */
package com.alberia.bioscope.presenter;

import com.alberia.bioscope.player.model.channel.Embedded;

public interface ChannelLoadCallback {
    void onSubscriptionRequired();

    void onLoginRequired();

    void onChannelLoaded(Embedded channelDetail);

    void onChannelError(String error);
}
