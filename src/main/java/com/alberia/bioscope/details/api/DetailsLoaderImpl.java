/*
 * Fetches one item's details asynchronously and turns each outcome into a DetailsCallback call.
 * Each request builds a DetailsApi service, asks for English content in the application's country
 * and enqueues the call; the callback runs when Retrofit delivers a response or a failure. A null
 * callback drops the outcome.
 */
package com.alberia.bioscope.details.api;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.util.ErrorMessages;
import com.alberia.bioscope.details.model.DetailsResponse;
import com.alberia.bioscope.details.view.DetailsCallback;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.util.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsLoaderImpl implements DetailsLoader {
    @Override
    public void loadDetails(final String bongoId, final DetailsCallback<DetailsResponse> callback) {
        DetailsApi detailsApi = RetrofitClient.createService(DetailsApi.class);
        Call<DetailsResponse> call = detailsApi.getDetails("en", bongoId, BioscopeTvApplication.getCountry());

        call.enqueue(new Callback<DetailsResponse>() {

            @Override
            public void onFailure(Call<DetailsResponse> call, Throwable throwable) {
                if (callback != null) {
                    // Network or conversion failures carry no HTTP status, so code 0 marks them.
                    callback.onResult(false, null, 0, throwable.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call<DetailsResponse> call, Response<DetailsResponse> response) {
                if (callback != null) {
                    // Only exactly 200 counts as success; a 204, for example, goes to the error
                    // branch.
                    if (response.isSuccessful() && response.code() == 200) {
                        callback.onResult(true, response.body(), 200, "");
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        try {
                            if (errorBody != null) {
                                // string() reads and consumes the body, so it is read once and the
                                // result reused for the check below.
                                String errorResponse = errorBody.string();
                                if (errorResponse.contains(AppConstants.userNotSubscribedMessage)) {
                                    // A not-subscribed message in the error body calls onReady
                                    // instead of onResult.
                                    callback.onReady();
                                } else {
                                    callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                                }
                            } else {
                                callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // If the body can't be read, it falls back to the status-based
                            // message, e.g. a 404 yields onResult(false, null, 404,
                            // getErrorMessage(404)).
                            callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                        }
                    }
                }
            }
        });
    }
}
