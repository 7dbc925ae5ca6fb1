/*
 * Declares the Retrofit calls used around playback: DRM token, page and autoplay content, like
 * status and toggling, the continue-watching position, watch history and the subscription grace
 * period. Each method returns an unexecuted Call, which the caller runs with execute or enqueue.
 * Paths are resolved against the client's base URL.
 */
package saas.ott.smarttv.ui.player.data;

import com.google.gson.JsonObject;

import network.EmptyResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.home.model.PageResponse;
import saas.ott.smarttv.ui.player.model.DrmTokenResponse;
import saas.ott.smarttv.ui.player.model.GraceStateResponse;
import saas.ott.smarttv.ui.player.model.RQFavorite;
import saas.ott.smarttv.ui.player.model.WatchHistoryRQ;
import saas.ott.smarttv.ui.player.model.WatchPosition;
import saas.ott.smarttv.ui.player.model.WatchTimeRQ;

public interface PlayerEndPoint {

    /**
     * The annotations, not the parameter names, set the query keys: originUrl is sent as
     * playback_type and contentId as device_od.
     */
    @GET("test/api/v1/content/token")
    Call<DrmTokenResponse> getDrmToken(

            @Query("system_id") String systemId,
            @Query("device_type") String deviceType,
            @Query("playback_type") String originUrl,
            @Query("device_od") String contentId,
            @Query("expiry") long expiry

    );

    @GET("ironman/api/v1/page/{pageId}")
    Call<PageResponse> getChannelsByCategory(
            @Path("pageId") String category
    );

    /**
     * The response is typed Object, so its shape is whatever the converter builds from the
     * returned JSON.
     */
    @POST("user/like/content-status")
    Call<Object> getFavouriteStatus(@Body JsonObject body);

    /**
     * Both path segments come from the arguments; for example, language "en" and bongoID "abc"
     * produce the path en/content/abc/like.
     */
    @POST("{language}/content/{bongoID}/like")
    Call<JsonObject> addToList(@Body RQFavorite request, @Path("language") String language, @Path("bongoID") String bongoID);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL, unlike the relative paths used by the other calls.
     */
    @GET("/ironman/api/v1/content/autoplay/{id}")
    Call<ContentDetails> getAutoPlayData(@Path("id") String id);

    /**
     * Where the signed-in user stopped watching the content (continue watching).
     */
    @GET("user-pref/api/v1/watch-time")
    Call<WatchPosition> getWatchPosition(@Query("contentId") String contentId);

    /**
     * Stores how far the user watched; the Authorization header carries the user's token.
     */
    @POST("user-pref/api/v1/watch-time")
    Call<WatchPosition> sendWatchTime(@Header("Authorization") String authorization, @Body WatchTimeRQ body);

    /**
     * A successful delete carries no useful body, so it maps to EmptyResponse.
     */
    @DELETE("user-pref/api/v1/watch-time/{contentId}")
    Call<EmptyResponse> removeFromContinueWatching(@Path("contentId") String contentId);

    @POST("user-pref/api/v1/watch-history")
    Call<JsonObject> addToWatchHistory(@Body WatchHistoryRQ body);

    @GET("subscription/api/v1/subscriptions/grace-period")
    Call<GraceStateResponse> getGraceState(@Query("contentId") String contentId);

}
