package saas.ott.smarttv.ui.player.data;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.home.model.PageResponse;
import saas.ott.smarttv.ui.player.model.DrmTokenResponse;
import saas.ott.smarttv.ui.player.model.RQFavorite;

public interface PlayerEndPoint {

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

    @POST("user/like/content-status")
    Call<Object> getFavouriteStatus(@Body JsonObject body);

    /**
     * Both path segments are URL-encoded and substituted into the relative path.
     */
    @POST("{language}/content/{bongoID}/like")
    Call<JsonObject> addToList(@Body RQFavorite request, @Path("language") String language, @Path("bongoID") String bongoID);

    /**
     * The leading slash resolves this path from the base URL's host root, dropping any path the
     * base URL has, unlike the other endpoints.
     */
    @GET("/ironman/api/v1/content/autoplay/{id}")
    Call<ContentDetails> getAutoPlayData(@Path("id") String id);

}
