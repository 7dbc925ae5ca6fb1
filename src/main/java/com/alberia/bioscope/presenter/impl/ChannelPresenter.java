/*
 * Drives a channel screen and sends channel events. loadChannel shows loading and asks the
 * injected loader for the channel by slug. Each callback outcome then hides loading and maps to
 * one view call, and loaded details are also logged as an analytics select-content event.
 * sendZenocxEvent reports through the presenter's own network caller and is skipped when offline.
 * It tags each event with the stored code or "anonymous", the shared session id and a newly
 * generated id.
 */
package com.alberia.bioscope.presenter.impl;

import android.util.Log;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.analytics.ContentData;
import com.alberia.bioscope.analytics.ContentType;
import com.alberia.bioscope.analytics.FirebaseAnalyticsHelper;
import com.alberia.bioscope.api.network.NetworkCall;
import com.alberia.bioscope.api.network.NetworkCallImpl;
import com.alberia.bioscope.api.network.ResponseCallback;
import com.alberia.bioscope.presenter.ChannelAnalytics;
import com.alberia.bioscope.presenter.ChannelDetailsLoader;
import com.alberia.bioscope.presenter.ChannelLoadCallback;
import com.alberia.bioscope.presenter.ChannelView;
import com.alberia.bioscope.player.model.channel.ChannelDetail;
import com.alberia.bioscope.player.model.channel.Embedded;
import com.alberia.bioscope.util.CommonUtils;
import com.alberia.bioscope.util.ConnectivityChecker;
import com.alberia.bioscope.util.DeviceUtils;
import com.alberia.bioscope.util.GlobalHolder;

public class ChannelPresenter implements ChannelAnalytics {
    ChannelDetailsLoader channelLoader;
    ChannelView view;
    NetworkCall eventApi;
    public ChannelPresenter(ChannelDetailsLoader channelLoader, ChannelView view) {
        this.channelLoader = channelLoader;
        this.view = view;
        // The event sender is not a constructor argument; each presenter creates its own.
        eventApi = new NetworkCallImpl();
    }

    /**
     * Logs a select-content event with the channel name and the live video content type. Null
     * details are ignored, so callers need not check.
     */
    private void trackChannelEvent(ChannelDetail channelDetail) {
        if (channelDetail == null) return;
        Log.d("ChannelPresenterImpl", "trackEventLiveVideo() called with: channelDetail = [" + channelDetail + "]");

        ContentData data = new ContentData();
        data.setTitle(channelDetail.getName());
        data.setContentType(ContentType.liveVideoType);
        FirebaseAnalyticsHelper.getInstance().trackEventSelectContent(data);
    }


    @Override
    public void sendZenocxEvent(String eventName, String eventCode, String bitRate, String bongoId, String contentLanguage) {
        Log.d("ChannelPresenterImpl", "triggerZenocxEvent() called with: eventName = [" + eventName + "], eventCode = [" + eventCode + "], bitRate = [" + bitRate + "], bongoId = [" + bongoId + "], contentLanguage = [" + contentLanguage + "]");

        // Without connectivity the method returns without sending or retrying.
        if (!ConnectivityChecker.isConnected(BioscopeTvApplication.getInstance())) return;

        String storedCode = CommonUtils.getStoredCode();
        // A user with no stored code is reported as "anonymous".
        String userId = storedCode == null ? "anonymous" : storedCode;
        Log.d("ChannelPresenterImpl", "triggerZenocxEvent: subscriberuserID: " + userId);
        String sessionId = GlobalHolder.sharedState.getSessionId();

        // Arguments follow the network call's order: bongoId first, then name, code, session, a
        // freshly generated id for this event, user, bitrate, language and manufacturer. Both
        // outcomes are only logged, so a failed report never reaches the view.
        eventApi.sendZenocxEvent(bongoId, eventName, eventCode, sessionId, CommonUtils.generateUuid(), userId, bitRate, contentLanguage, DeviceUtils.getManufacturer(), new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                Log.d("ChannelPresenterImpl", "triggerZenocxEvent: onSuccess() called with: data = [" + data + "]");
            }

            @Override
            public void onError(Throwable t) {
                Log.d("ChannelPresenterImpl", "triggerZenocxEvent: onFailure() called with: t = [" + t + "]");
            }
        });
    }

    @Override
    public void loadChannel(String slug) {
        // Without a loader or a view the call does nothing, not even showing loading.
        if (channelLoader == null || view == null) return;
        // Shown before the request; every callback branch below hides it before showing its own
        // result.
        view.showLoading();

        channelLoader.getChannelDetails(new ChannelLoadCallback() {
            @Override
            public void onSubscriptionRequired() {
                view.hideLoading();
                view.showSubscriptionPrompt();
            }

            @Override
            public void onLoginRequired() {
                view.hideLoading();
                view.showLoginPrompt();
            }

            @Override
            public void onChannelLoaded(Embedded embedded) {
                view.hideLoading();
                // A success with no embedded object or no channel detail is shown as a generic
                // error and is not tracked.
                if (embedded == null || embedded.getChannelDetail() == null) {
                    view.showError("Error Occured");
                } else {
                    // Analytics are recorded before the channel is handed to the view.
                    trackChannelEvent(embedded.getChannelDetail());
                    view.showChannel(embedded.getChannelDetail());
                }

                Log.d("ChannelPresenterImpl", "onChannelLoaded() called with: embedded = [" + embedded + "]");
            }

            @Override
            public void onChannelError(String error) {
                view.hideLoading();
                view.showError(error);
            }
        }, slug);
    }
}
