/*
 * Fetches the five home sections over Retrofit, always in English, and turns each response into
 * one ResponseCallback call. Every method builds a fresh HomeApi service and enqueues the request.
 * An accepted response passes the body's HomeData with status 200 and an empty message. A rejected
 * one passes null with the HTTP code and the ErrorMessages text for it. A failure with no response
 * passes null, status 0 and the throwable's localized message. The methods share no state and may
 * be called in any order.
 */
package com.alberia.bioscope.home.repository;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.home.model.HomeData;
import com.alberia.bioscope.home.model.HomeDataResponse;
import com.alberia.bioscope.util.ErrorMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDataSourceImpl implements HomeDataSource {

    @Override
    public void loadHome(ResponseCallback<HomeData> callback) {

        HomeApi homeApi = RetrofitClient.createService(HomeApi.class);
        homeApi.fetchHome("en").enqueue(new Callback<HomeDataResponse>() {
            @Override
            public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {

                // Success needs both a 2xx response and exactly 200; a 204, for example, is
                // reported as a failure with code 204 and ErrorMessages.getErrorMessage(204).
                if (!response.isSuccessful() || response.code() != 200) {
                    callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                } else {
                    // The status passed on is the literal 200, which the check above makes equal
                    // to response.code().
                    callback.onResult(true, response.body().getHomeData(), 200, "");
                }
            }

            @Override
            public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                // Status 0 marks that no HTTP response arrived, as after a timeout or a connection
                // error; the message is null when the throwable carries none.
                String message = t.getLocalizedMessage();
                callback.onResult(false, null, 0, message);
            }
        });
    }

    @Override
    public void loadFeaturedMovies(ResponseCallback<HomeData> callback) {

        HomeApi homeApi = RetrofitClient.createService(HomeApi.class);
        homeApi.fetchFeaturedMovies("en").enqueue(new Callback<HomeDataResponse>() {
            @Override
            public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {

                // Unlike loadHome, any 2xx code counts as success here, so a 201 reaches the
                // callback as a success with status 200.
                if (!response.isSuccessful()) {
                    callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                } else {
                    callback.onResult(true, response.body().getHomeData(), 200, "");
                }
            }

            @Override
            public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                String message = t.getLocalizedMessage();
                callback.onResult(false, null, 0, message);
            }
        });
    }

    @Override
    public void loadDrama(ResponseCallback<HomeData> callback) {

        HomeApi homeApi = RetrofitClient.createService(HomeApi.class);
        homeApi.fetchDrama("en").enqueue(new Callback<HomeDataResponse>() {
            @Override
            public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {

                // Same 2xx-only test as loadFeaturedMovies, so a 201 also counts as success.
                if (!response.isSuccessful()) {
                    callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                } else {
                    callback.onResult(true, response.body().getHomeData(), 200, "");
                }
            }

            @Override
            public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                String message = t.getLocalizedMessage();
                callback.onResult(false, null, 0, message);
            }
        });
    }

    @Override
    public void loadFeaturedTv(ResponseCallback<HomeData> callback) {

        HomeApi homeApi = RetrofitClient.createService(HomeApi.class);
        homeApi.fetchFeaturedTv("en").enqueue(new Callback<HomeDataResponse>() {
            @Override
            public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {

                // The test is written the other way round from loadHome but accepts the same
                // responses: only a 2xx response whose code is exactly 200.
                if (response.isSuccessful() && response.code() == 200) {
                    callback.onResult(true, response.body().getHomeData(), 200, "");
                } else {
                    callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                }
            }

            @Override
            public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                String message = t.getLocalizedMessage();
                callback.onResult(false, null, 0, message);
            }
        });
    }

    @Override
    public void loadSports(ResponseCallback<HomeData> callback) {

        HomeApi homeApi = RetrofitClient.createService(HomeApi.class);
        homeApi.fetchSports("en").enqueue(new Callback<HomeDataResponse>() {
            @Override
            public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {

                // Same test as loadHome: only status 200 succeeds.
                if (!response.isSuccessful() || response.code() != 200) {
                    callback.onResult(false, null, response.code(), ErrorMessages.getErrorMessage(response.code()));
                } else {
                    callback.onResult(true, response.body().getHomeData(), 200, "");
                }
            }

            @Override
            public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                String message = t.getLocalizedMessage();
                callback.onResult(false, null, 0, message);
            }
        });
    }
}
