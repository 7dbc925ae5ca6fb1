/*
 * Screen operations a channel presenter drives: the loading indicator, subscription or login
 * prompts, the loaded channel, and errors.
 */
package com.alberia.bioscope.presenter;

import com.alberia.bioscope.player.model.channel.ChannelDetail;

public interface ChannelView {
    void showSubscriptionPrompt();

    void showLoginPrompt();

    void showChannel(ChannelDetail channelDetail);

    void showLoading();

    void hideLoading();

    void showError(String message);

}
