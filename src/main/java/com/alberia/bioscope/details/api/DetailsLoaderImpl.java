package com.alberia.bioscope.details.api;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.util.ErrorMessages;
import com.alberia.bioscope.details.model.DetailsResponse;
import com.alberia.bioscope.details.view.DetailsCallback;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.util2.AppConstants;

import java.io.IOException;

import k.g0;

import m.d_2;
import m.l_2;

public class DetailsLoaderImpl implements DetailsLoader {
    @Override
    public void loadDetails(final String bongoId, final DetailsCallback<DetailsResponse> callback) {
        // Language is always "en". Country comes from the application at call time.
        DetailsApi detailsApi = RetrofitClient.createService(DetailsApi.class);
        m.b<DetailsResponse> call = detailsApi.getDetails("en", bongoId, BioscopeTvApplication.getCountry());

        call.T(new d_2<DetailsResponse>() {

            @Override
            public void onFailure(m.b<DetailsResponse> call, Throwable throwable) {
                if (callback != null) {
                    // Code 0 marks a failure with no HTTP status. The message may be null.
                    callback.onResult(false, null, 0, throwable.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(m.b<DetailsResponse> call, l_2<DetailsResponse> response) {
                if (callback != null) {
                    // Both checks must pass. Success always reports code 200 and an empty message.
                    if (response.f() && response.b() == 200) {
                        callback.onResult(true, response.a(), 200, "");
                    } else {
                        g0 errorBody = response.d();
                        try {
                            if (errorBody != null) {
                                String errorResponse = errorBody.m();
                                // A body carrying the not-subscribed message goes to onReady
                                // instead of onResult, so no error is shown.
                                if (errorResponse.contains(AppConstants.userNotSubscribedMessage)) {
                                    callback.onReady();
                                } else {
                                    callback.onResult(false, null, response.b(), ErrorMessages.getErrorMessage(response.b()));
                                }
                            } else {
                                callback.onResult(false, null, response.b(), ErrorMessages.getErrorMessage(response.b()));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onResult(false, null, response.b(), ErrorMessages.getErrorMessage(response.b()));
                        }
                    }
                }
            }
        });
    }
}
