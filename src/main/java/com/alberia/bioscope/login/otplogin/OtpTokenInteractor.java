/*
 * Exchanges a stored OTP login request for a token. generateToken posts the body set earlier
 * through setRequestBody to checkLogin on the anonymous Retrofit service, and reports the result
 * through TokenCallback once the call completes. A missing body fails at once, without a network
 * call.
 */
package com.alberia.bioscope.login.otplogin;

import android.util.Log;

import com.alberia.bioscope.login.model.TokenResponse;
import com.alberia.bioscope.login.otplogin.model.AccountKitLoginRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpTokenInteractor extends AbstractTokenInteractor<AccountKitLoginRequest> {

    @Override
    public void generateToken(final TokenCallback callback) {
        if (getRequestBody() == null) {
            callback.onFailed("Request body for generating token is not set!");
            return;
        }

        com.alberia.bioscope.api.RetrofitClient.createAnonymousService()
                .checkLogin(getRequestBody())
                .enqueue(new Callback<TokenResponse>() {
                    @Override
                    public void onFailure(Call<TokenResponse> call, Throwable t) {
                        Log.d("GpOtpTokenInteractor", "onFailure() called with: t = [" + t + "]");
                        // Transport failures pass on the throwable's message, which may be null.
                        callback.onFailed(t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                        Log.d("GpOtpTokenInteractor", "onResponse() called with: response = [" + response.raw() + "]");
                        try {
                            // A body with a token succeeds, and a body without one fails with its
                            // message. With no body, the error body is parsed as JSON and its code
                            // field becomes the failure text, so {"code":"X"} reports X.
                            TokenResponse tokenResponse = response.body();
                            if (tokenResponse != null) {
                                if (tokenResponse.token != null) {
                                    callback.onToken(tokenResponse.token);
                                } else {
                                    callback.onFailed(tokenResponse.message);
                                }
                            } else {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());

                                callback.onFailed(jObjError.getString("code"));
                            }
                        } catch (Exception e) {
                            // Reached when the error body is not JSON, has no code key, or is
                            // null. The caller then gets the fixed text "Failed".
                            e.printStackTrace();
                            callback.onFailed("Failed");
                        }
                    }
                });
    }

    /**
     * Does nothing and never invokes the callback, so a caller waiting on it gets no result.
     */
    @Override
    public void registerAccountKit(String code, TokenCallback callback) {
        // no need for OTP
    }
}
