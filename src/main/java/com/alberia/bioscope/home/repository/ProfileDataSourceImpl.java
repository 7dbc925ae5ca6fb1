/*
 * Fetches the profile and the subscription over Retrofit in English and reports each through a
 * ResponseCallback. Both methods create their own ProfileApi service, enqueue the call and map
 * outcomes the same way. Only status 200 counts as success; other codes give null data with the
 * ErrorMessages text. A failure without a response gives null, status 0 and the throwable's
 * message.
 */
package com.alberia.bioscope.home.repository;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.home.model.ProfileInfo;
import com.alberia.bioscope.home.model.ProfileResponse;
import com.alberia.bioscope.home.model.Subscription;
import com.alberia.bioscope.home.model.SubscriptionResponse;
import com.alberia.bioscope.util.ErrorMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDataSourceImpl implements ProfileDataSource {

    @Override
    public void loadProfile(ResponseCallback<ProfileInfo> callback) {

        ProfileApi profileApi = RetrofitClient.createService(ProfileApi.class);
        profileApi.fetchProfile("en").enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                if (!response.isSuccessful() || response.code() != 200) {
                    callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                } else {
                    // The profile sits one level down, under the body's embedded object; the
                    // status passed is response.code(), which the check makes 200.
                    callback.onResult(true, response.body().getEmbedded().getProfileInfo(), response.code(), "");
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                String message = t.getLocalizedMessage();
                callback.onResult(false, null, 0, message);
            }
        });
    }

    @Override
    public void loadSubscription(ResponseCallback<Subscription> callback) {

        ProfileApi profileApi = RetrofitClient.createService(ProfileApi.class);
        profileApi.fetchSubscription("en").enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {

                if (!response.isSuccessful() || response.code() != 200) {
                    callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                } else {
                    // The subscription comes straight from the body, without the embedded wrapper
                    // used for the profile.
                    callback.onResult(true, response.body().getSubscription(), response.code(), "");
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                // Status 0 means no HTTP response was received.
                String message = t.getLocalizedMessage();
                callback.onResult(false, null, 0, message);
            }
        });
    }
}
