/*
 * Checks a stored token by asking ProfileEndPoint for its user's profile with a Bearer header. It
 * reports through OtpRequestHelper's Callback and borrows its errorOf, so both helpers build
 * errors the same way.
 */
package repository;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Response;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.home.data.ProfileEndPoint;
import saas.ott.smarttv.ui.home.model.ProfileInfo;
import saas.ott.smarttv.ui.home.model.ProfileRsp;

/**
 * Backend call that tells whether a token still signs this TV in: the profile of the user it
 * belongs to.
 */
public class GpOtpRequestHelper {

    /**
     * Loads the profile of the token's user; a token the backend refuses is an error.
     */
    public void loadProfile(String token, final OtpRequestHelper.Callback<ProfileInfo> callback) {
        ApiClient.create(ProfileEndPoint.class).getProfile("Bearer " + token).enqueue(new retrofit2.Callback<ProfileRsp>() {
            @Override
            public void onResponse(Call<ProfileRsp> call, Response<ProfileRsp> response) {
                ProfileRsp profile = response.body();
                // Every link must be present: body, embedded part and profile info. A 2xx answer
                // missing any of them goes to onError as if the backend had refused it.
                if (response.isSuccessful() && profile != null && profile.getEmbedded() != null
                        && profile.getEmbedded().getProfileInfo() != null) {
                    callback.onSuccess(profile.getEmbedded().getProfileInfo());
                } else {
                    callback.onError(OtpRequestHelper.errorOf(response));
                }
            }

            @Override
            public void onFailure(Call<ProfileRsp> call, Throwable t) {
                // No answer at all, for example no network, becomes an error carrying the
                // throwable.
                callback.onError(new BaseErrorRes.ErrorResBuilder().withThrowable(t).build());
            }
        });
    }
}
