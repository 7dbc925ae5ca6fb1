package com.alberia.bioscope.telco_detect.model;

import com.google.gson.JsonObject;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.api.network.UserService;
import com.alberia.bioscope.telco.TelcoCallback;
import com.alberia.bioscope.telco.TelcoInteractor;
import com.alberia.bioscope.telco.TelcoTag;

import m.b;
import m.d_2;
import m.l_2;

public class TelcoInteracotrImpl implements TelcoInteractor {
    private static final String TAG = "ClientDetectionInteract";
    public static int countryEmptyResponseCount = 0;

    @Override
    public void checkUserTelco(final String operatorCode, final TelcoCallback listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("operator", operatorCode);

        UserService apiService = RetrofitClient.createService(UserService.class);
        b<ResCheckOperator> signInCall = apiService.checkOperator(jsonObject);
        signInCall.T(new d_2<ResCheckOperator>() {
            @Override
            public void onResponse(b<ResCheckOperator> call, l_2<ResCheckOperator> response) {
                // listener is checked for null only on this path. The other branches call it
                // directly.
                if (response.a() != null) {
                    if (listener != null) {
                        listener.onResult(response.a().isStatus());
                    }
                } else {
                    // A response with no body gets the fixed text "Error Occur" instead of any
                    // server detail.
                    listener.onError("Error Occur");
                }
            }

            @Override
            public void onFailure(b<ResCheckOperator> call, Throwable t) {
                // The message passed on can be null, since getLocalizedMessage may return null.
                listener.onError(t.getLocalizedMessage());
            }
        });
    }

    public void checkMsisdn(TelcoTag tag) {

    }


}
