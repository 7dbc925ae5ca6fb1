/*
 * Runs the ApiHelper requests with Retrofit and turns each outcome into callback calls, which
 * arrive on the main thread. The privacy policy uses a token-authorized service. User detection
 * uses a bare Retrofit instance at a fixed base URL.
 */
package com.alberia.bioscope.api.network;

import android.util.Log;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.subscription.model.UserDetectCallback;
import com.alberia.bioscope.subscription.model.SubscriptionRequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiHelperImpl implements ApiHelper {


    @Override
    public void getPrivacyPolicy(String token, final ResponseCallback<String> callback) {

        // A new client is built on every call, and a null token sends the request without an
        // Authorization header.
        UserService service = RetrofitClient.createService(UserService.class, token);
        Log.d("ApiHelperImpl", "getPrivacyPolicy: has token: "+(token != null));
        service.getPrivacyPolicy().enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("ApiHelperImpl", " getPrivacyPolicy: onFailure: "+t.getMessage(), t );
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("ApiHelperImpl", "getPrivacyPolicy: onResponse: "+response.body());
                Log.d("ApiHelperImpl", "getPrivacyPolicy: onResponse: "+call.request());
                // Any HTTP status lands here, so a 4xx or 5xx reply reaches onSuccess with a null
                // body. Only transport or conversion failures reach onError.
                callback.onSuccess(response.body());
            }
        });
    }

    @Override
    public void getMsisdnInfo(UserDetectCallback callback) {
        // createRetrofit sets no OkHttp client, so this request carries none of the
        // AuthInterceptor headers.
        UserService service = RetrofitClient.createRetrofit("https://api.streaming.example/").create(UserService.class);
        service.getMsisdnInfo().enqueue(new Callback<SubscriptionRequestBody>() {
            @Override
            public void onFailure(Call<SubscriptionRequestBody> call, Throwable t) {
                callback.onFailedUserDetect("Retrofit callback on failure");
            }

            @Override
            public void onResponse(Call<SubscriptionRequestBody> call, Response<SubscriptionRequestBody> response) {
                Log.d("ApiHelperImpl", "onResponse() called with: call = [" + call.request() + "], response = [" + response.raw().request() + "]");
                try {
                    // Only 200 reports values; 500, 404, 403 and every other code report a failure
                    // string. A 200 with a null body invokes no callback at all.
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                // Values are reported in this order: country code, IP, then
                                // MSISDN. An exception from any getter or callback jumps to the
                                // catch, so the caller may see some values and then a failure.
                                callback.onGetCountryCode(response.body().getEmbedded().getCountryCode());
                                callback.onGetIp(response.body().getEmbedded().getRequestIp());
                                callback.onGetMsisdn(response.body().getEmbedded().getMsisdn());
                            }
                            break;
                        case 500:
                            callback.onFailedUserDetect("Internal server error. Please try again after some time");
                            break;
                        case 404:
                            callback.onFailedUserDetect("404");
                            break;
                        case 403:
                            callback.onFailedUserDetect("403");
                            break;
                        default:
                            callback.onFailedUserDetect("UnKnown Error in default case");
                            break;

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // The catch keeps an exception from escaping the main-thread callback, and the
                    // caller gets a fixed failure string instead.
                    callback.onFailedUserDetect("Exception block");
                }
            }
        });
    }

}
