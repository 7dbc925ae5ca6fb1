/*
 * Declares the Retrofit endpoints for the home sections. Each one fills {language} into a path
 * relative to the client's base URL, so fetchHome("en") requests en/tvio/home. Every method
 * returns a Call of HomeDataResponse that has not been started.
 */
package com.alberia.bioscope.home.repository;

import com.alberia.bioscope.home.model.HomeDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HomeApi {

    @GET("{language}/tvio/home")
    Call<HomeDataResponse> fetchHome(@Path("language") String language);

    @GET("{language}/tvio/tvio-featured-movies")
    Call<HomeDataResponse> fetchFeaturedMovies(@Path("language") String language);

    @GET("{language}/tvio/drama")
    Call<HomeDataResponse> fetchDrama(@Path("language") String language);

    @GET("{language}/tvio/tvio-featured-tv")
    Call<HomeDataResponse> fetchFeaturedTv(@Path("language") String language);

    @GET("{language}/tvio/sports")
    Call<HomeDataResponse> fetchSports(@Path("language") String language);
}
