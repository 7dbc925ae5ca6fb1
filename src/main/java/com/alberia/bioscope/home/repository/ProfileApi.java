/*
 * Declares the profile and subscription endpoints. The path of fetchProfile starts with a slash,
 * so Retrofit resolves it from the server root rather than under the base URL's path;
 * fetchSubscription stays relative to the base URL.
 */
package com.alberia.bioscope.home.repository;

import com.alberia.bioscope.home.model.ProfileResponse;
import com.alberia.bioscope.home.model.SubscriptionResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProfileApi {

    @GET("/api/{language}/profile/me")
    Call<ProfileResponse> fetchProfile(@Path("language") String language);

    @GET("{language}/user/tvio/subscription-info")
    Call<SubscriptionResponse> fetchSubscription(@Path("language") String language);
}
