/*
 * Retrofit interface for the details screen. It covers content detail by id, a season's episodes
 * paged by limit and offset with a sort key, similar-content recommendations, and adding, removing
 * and looking up watch-list entries. Paths are relative to the Retrofit base URL, except the last
 * method, which fetches an address given at call time.
 */
package saas.ott.smarttv.ui.details.data;

import network.EmptyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.ContentIdAddRQ;
import saas.ott.smarttv.ui.details.model.ContentIdItem;
import saas.ott.smarttv.ui.details.model.MoreContent;
import saas.ott.smarttv.ui.details.model.WatchList;

public interface DetailsEndPoint {

    @GET("ironman/api/v1/content/detail/{id}")
    Call<ContentDetails> getVideoDetailsData(@Path("id") String id);

    /**
     * programId and season pick the episode list. limit and offset page through it the same way
     * the widget endpoint does.
     */
    @GET("ironman/api/v1/content/season")
    Call<MoreContent> getEpisodeList(@Query("programId") String programId, @Query("season") int season, @Query("sort") String sort, @Query("limit") int limit, @Query("offset") int offset);

    @GET("spiderman/api/v1/contents/recommendation/similar")
    Call<MoreContent> getMoreLikeThis(@Query("contentId") String contentId, @Query("categoryId") String categoryId, @Query("limit") int limit,@Query("offset") int offset);

    /**
     * The request object becomes the JSON body of the POST through the configured converter.
     */
    @POST("user-pref/api/v1/watchList")
    Call<ContentIdItem> addToWatchList(@Body ContentIdAddRQ req);

    @DELETE("user-pref/api/v1/watchList/{contentId}")
    Call<EmptyResponse> removeFromWatchList(@Path("contentId") String contentId);

    @GET("user-pref/api/v1/watchList")
    Call<WatchList> getWatchList(@Query("contentId") String contentId);

    @GET()
    Call<String> sendThirdPartyTrackingCode(@Url String url);


}
