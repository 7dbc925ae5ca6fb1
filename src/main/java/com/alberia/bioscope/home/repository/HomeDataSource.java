/*
 * Loads each home section asynchronously. Every method returns at once and reports the outcome,
 * success or failure, through its ResponseCallback.
 */
package com.alberia.bioscope.home.repository;

import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.home.model.HomeData;

public interface HomeDataSource {

    void loadHome(ResponseCallback<HomeData> callback);

    void loadFeaturedMovies(ResponseCallback<HomeData> callback);

    void loadDrama(ResponseCallback<HomeData> callback);

    void loadFeaturedTv(ResponseCallback<HomeData> callback);

    void loadSports(ResponseCallback<HomeData> callback);
}
