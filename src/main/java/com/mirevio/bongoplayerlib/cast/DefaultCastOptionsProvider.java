package com.mirevio.bongoplayerlib.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.Collections;
import java.util.List;

public final class DefaultCastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        String receiverAppId = null;
        // A missing context or a failed lookup leaves receiverAppId null. The fixed fallback
        // receiver id below is then used, and the failure is only printed.
        try {
            if (context != null)
                receiverAppId = context.getString(res.Strings.cast_receiver_app_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new CastOptions.Builder()
                .setResumeSavedSession(false)
                .setEnableReconnectionService(false)
                .setReceiverApplicationId(receiverAppId != null ? receiverAppId : "CC1AD845")
                .setStopReceiverApplicationWhenEndingSession(true)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No additional session providers, only an empty immutable list.
        return Collections.emptyList();
    }
}
