/*
 * Sends an operator code to the backend's operator check and reports the boolean status, or an
 * error message, to a TelcoCallback. The code is posted as a JSON object through UserService,
 * asynchronously via Retrofit, so checkUserTelco returns before the listener is called.
 */
package com.alberia.bioscope.telco_detect.model;

import com.google.gson.JsonObject;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.api.network.UserService;
import com.alberia.bioscope.telco.TelcoCallback;
import com.alberia.bioscope.telco.TelcoInteractor;
import com.alberia.bioscope.telco.TelcoTag;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TelcoInteracotrImpl implements TelcoInteractor {
    private static final String TAG = "ClientDetectionInteract";
    public static int countryEmptyResponseCount = 0;

    @Override
    public void checkUserTelco(final String operatorCode, final TelcoCallback listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("operator", operatorCode);

        UserService apiService = RetrofitClient.createService(UserService.class);
        Call<ResCheckOperator> signInCall = apiService.checkOperator(jsonObject);
        signInCall.enqueue(new Callback<ResCheckOperator>() {
            @Override
            public void onResponse(Call<ResCheckOperator> call, Response<ResCheckOperator> response) {
                // A null body, as on any non-2xx reply, is reported as the generic "Error Occur"
                // message.
                if (response.body() != null) {
                    // The status is delivered only when a listener was given.
                    if (listener != null) {
                        listener.onResult(response.body().isStatus());
                    }
                } else {
                    listener.onError("Error Occur");
                }
            }

            @Override
            public void onFailure(Call<ResCheckOperator> call, Throwable t) {
                // Network and parse failures forward the throwable's localized message.
                listener.onError(t.getLocalizedMessage());
            }
        });
    }

    public void checkMsisdn(TelcoTag tag) {

    }


}
