/*
 * Retrofit interface for the catalogue search. Retrofit builds the implementation and turns each
 * annotated parameter into a request header or a query parameter.
 */
package saas.ott.smarttv.ui.search.data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import saas.ott.smarttv.ui.search.model.SearchResponse;

/**
 * limit and offset are Strings sent as written. A null Authorization header or null query value is
 * left out of the request, which SearchDataSource relies on when it has no token.
 */
public interface SearchEndPoint {

    /**
     * One page of the catalogue's contents matching the query (an empty query matches all),
     * narrowed by content type ("all" for every type) and category (empty for every category).
     * limit and offset page through the matches.
     */
    @GET("ironman/api/v1/search")
    Call<SearchResponse> search(@Header("Authorization") String authorization, @Query("q") String query, @Query("limit") String limit, @Query("offset") String offset, @Query("type") String type, @Query("category") String category);

}
