/*
 * Retrofit call for search suggestions. Language fills the path, while the query and platform are
 * sent as the q and platform parameters.
 */
package com.alberia.bioscope.searching.data;

import com.alberia.bioscope.search.model.SearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchApi {
    @GET("{language}/suggest")
    Call<SearchResponse> search(@Path("language") String language, @Query("q") String query, @Query("platform") String platform);

}
