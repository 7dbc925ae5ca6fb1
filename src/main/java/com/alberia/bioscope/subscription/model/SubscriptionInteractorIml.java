/*
 * Asks the backend for the user's data pack status and reports it, together with whether the
 * response came from the "gp" data provider, to a SubscriptionCallback. The request body is a JSON
 * object holding the app's channel, posted asynchronously through Retrofit. An exception thrown
 * inside onResponse, including one from the listener itself, is caught and turned into an
 * onSubscriptionError call, so the listener may see both callbacks.
 */
package com.alberia.bioscope.subscription.model;

import android.util.Log;

import com.google.gson.JsonObject;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.paywall.SubscriptionCallback;
import com.alberia.bioscope.paywall.SubscriptionChecker;
import com.alberia.bioscope.util.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionInteractorIml implements SubscriptionChecker {
    private static final String TAG = "SubscriptionInteractorI";

    @Override
    public void checkSubscription(final SubscriptionCallback dataPackSubsListener) {
        JsonObject mObj = new JsonObject();
        mObj.addProperty("channel", AppConstants.platform);

        SubscriptionService apiService = RetrofitClient.createService(SubscriptionService.class);
        Call<ResSubsCheck> call = apiService.checkSubscription(mObj);
        call.enqueue(new Callback<ResSubsCheck>() {
            @Override
            public void onResponse(Call<ResSubsCheck> call, Response<ResSubsCheck> response) {
                boolean isFromGP;
                // The "x-data-provider" header tells whether the data came from the "gp" provider
                try {
                    String provider = response.headers().get("x-data-provider");
                    // A missing header gives false; the match ignores case, so "GP" counts too.
                    isFromGP = provider != null && "gp".equalsIgnoreCase(provider);
                } catch (Exception e) {
                    // Any failure reading the headers falls back to false so the status is still
                    // delivered.
                    isFromGP = false;
                    e.printStackTrace();
                }
                try {
                    // A null body covers both non-2xx responses and an empty success body; both
                    // report the same fixed message.
                    if (response.body() != null) {
                        dataPackSubsListener.onSubscriptionChecked(response.body().getStatus(), isFromGP);
                        Log.d(TAG, "onResponse() called with: call = [" + call + "], response = [" + response.body().getStatus() + "]");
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
            public void onFailure(Call<ResSubsCheck> call, Throwable t) {
                // Network and conversion failures pass the throwable's localized message through
                // as the error text.
                dataPackSubsListener.onSubscriptionError(t.getLocalizedMessage());
                Log.d(TAG, "onFailure() called with: call = [" + call + "], t = [" + t + "]");
            }
        });
    }

}
