package com.mirevio.bongoplayerlib.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import castsupport.CastOptionsSupplier;
import castsupport.CastSessionProvider;

import java.util.Collections;
import java.util.List;

public final class DefaultCastOptionsProvider implements CastOptionsSupplier {
    @Override
    public CastOptions getCastOptions(Context context) {
        String string = null;
        // A missing context or a failed lookup leaves string null. The fixed fallback receiver id
        // below is then used, and the failure is only printed.
        try {
            if (context != null)
                string = context.getString(res.Strings.cast_receiver_app_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new CastOptions.Builder()
                .d(false)
                .b(false)
                .setReceiverApplicationId(string != null ? string : "CC1AD845")
                .e(true)
                .build();
    }

    @Override
    public List<CastSessionProvider> getAdditionalSessionProviders(Context context) {
        // No additional session providers, only an empty immutable list.
        return Collections.emptyList();
    }
}
