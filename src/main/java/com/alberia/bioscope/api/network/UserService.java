/*
 * Retrofit endpoints for user detection, the privacy-policy page and the operator check, all
 * relative to the service's base URL.
 */
package com.alberia.bioscope.api.network;

import com.alberia.bioscope.subscription.model.SubscriptionRequestBody;
import com.alberia.bioscope.telco_detect.model.ResCheckOperator;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserService {
    @GET("msisdn")
    Call<SubscriptionRequestBody> getMsisdnInfo();

    @GET("en/page/static/privacy-policy")
    Call<String> getPrivacyPolicy();
    /**
     * The body is declared as Object, so the Gson converter serializes whatever runtime object is
     * passed.
     */
    @POST("en/user/check-operator")
    Call<ResCheckOperator> checkOperator(@Body Object object);
}
