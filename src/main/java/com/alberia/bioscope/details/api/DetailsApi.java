/*
 * Declares one GET for an item's details: language "en", id "x1" and country "BD" request
 * en/content/x1?country=BD relative to the client's base URL.
 */
package com.alberia.bioscope.details.api;

import com.alberia.bioscope.details.model.DetailsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DetailsApi {

    @GET("{language}/content/{bongoId}")
    Call<DetailsResponse> getDetails(@Path("language") String lang, @Path("bongoId") String bongoId, @Query("country") String country);
}
