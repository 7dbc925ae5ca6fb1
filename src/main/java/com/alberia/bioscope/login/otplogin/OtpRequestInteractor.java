/*
 * Requests an OTP for a phone number. It posts a JSON object with the msisdn and a fixed operator
 * value through the anonymous Retrofit service, and reports back through OtpCallback once the call
 * completes. Each outcome leads to exactly one callback call, and a null callback drops the
 * result.
 */
package com.alberia.bioscope.login.otplogin;

import com.google.gson.JsonObject;

import com.alberia.bioscope.auth.OtpCallback;
import com.alberia.bioscope.auth.OtpSender;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpRequestInteractor implements OtpSender {


    @Override
    public void sendOtp(String msisdn, OtpCallback callback) {

        // Builds {"msisdn": ..., "operator": "bd-otp"}; a null msisdn is added as a JSON null.
        JsonObject molmRequestCode = new JsonObject();
        molmRequestCode.addProperty("msisdn", msisdn);
        molmRequestCode.addProperty("operator", "bd-otp");
        com.alberia.bioscope.api.RetrofitClient.createAnonymousService()
                .sendLoginOtp(molmRequestCode)
                .enqueue(new Callback<GpOtpResponse>() {
                    @Override
                    public void onFailure(Call<GpOtpResponse> call, Throwable t) {
                        if (callback != null) {
                            // Network failures pass on the throwable's localized message, which
                            // may itself be null.
                            callback.onOtpError(t.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call<GpOtpResponse> call, Response<GpOtpResponse> response) {
                        // Non-2xx responses, a 2xx response with an empty body and any exception
                        // thrown while handling are all reported with the same "Failure" text, so
                        // the caller cannot tell them apart.
                        if (callback == null) {
                            return;
                        }
                        try {
                            if (response.isSuccessful()) {
                                GpOtpResponse gpOtpResponse = response.body();
                                if (gpOtpResponse != null) {
                                    callback.onOtpSent(gpOtpResponse);
                                } else {
                                    callback.onOtpError("Failure");
                                }
                            } else {
                                callback.onOtpError("Failure");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onOtpError("Failure");
                        }
                    }
                });
    }
}
