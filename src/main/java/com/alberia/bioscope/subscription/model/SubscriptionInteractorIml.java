package com.alberia.bioscope.subscription.model;

import android.util.Log;

import com.google.gson.JsonObject;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.paywall.SubscriptionCallback;
import com.alberia.bioscope.paywall.SubscriptionChecker;
import com.alberia.bioscope.util2.AppConstants;

import m.b;
import m.d_2;
import m.l_2;

public class SubscriptionInteractorIml implements SubscriptionChecker {
    private static final String TAG = "SubscriptionInteractorI";

    @Override
    public void checkSubscription(final SubscriptionCallback dataPackSubsListener) {
        JsonObject mObj = new JsonObject();
        // The server keys its status check on the "channel" value from AppConstants.platform.
        mObj.addProperty("channel", AppConstants.platform);

        SubscriptionService apiService = RetrofitClient.createService(SubscriptionService.class);
        b<ResSubsCheck> call = apiService.checkSubscription(mObj);
        call.T(new d_2<ResSubsCheck>() {
            @Override
            public void onResponse(b<ResSubsCheck> call, l_2<ResSubsCheck> response) {
                // isFromGP is set in its own try block so that a header read problem only makes it
                // false and never stops the status from being delivered.
                boolean isFromGP;
                // The "x-data-provider" header tells whether the data came from the "gp" provider
                try {
                    String provider = response.e().a("x-data-provider");
                    // The header match ignores case, so "GP" also counts. A missing header gives
                    // false.
                    isFromGP = provider != null && "gp".equalsIgnoreCase(provider);
                } catch (Exception e) {
                    isFromGP = false;
                    e.printStackTrace();
                }
                // If getStatus or onSubscriptionChecked throws, the catch below also calls
                // onSubscriptionError, so one call can reach the listener both ways.
                try {
                    if (response.a() != null) {
                        dataPackSubsListener.onSubscriptionChecked(response.a().getStatus(), isFromGP);
                        Log.d(TAG, "onResponse() called with: call = [" + call + "], response = [" + response.a().getStatus() + "]");
                    } else {
                        dataPackSubsListener.onSubscriptionError("checkSubscription Error body");
                        Log.d(TAG, "onResponse() called with: call = [" + call + "], response = [" + response + "]");
                    }
                } catch (Exception e) {
                    dataPackSubsListener.onSubscriptionError("checkSubscription Error body");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(b<ResSubsCheck> call, Throwable t) {
                // getLocalizedMessage can return null, so the error text passed on may be null.
                dataPackSubsListener.onSubscriptionError(t.getLocalizedMessage());
                Log.d(TAG, "onFailure() called with: call = [" + call + "], t = [" + t + "]");
            }
        });
    }

}
