/*
 * Retrofit endpoints for play-event metadata and autoplay suggestions, resolved against the base
 * URL the service was built with.
 */
package com.alberia.bioscope.api.network;

import com.alberia.bioscope.catalog.model.CatalogResponseBody;
import com.alberia.bioscope.details.model.ZenocxEventResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlayEventService {

    /**
     * deviceos, age, gender and city are fixed in the query string. The nine parameters are
     * appended as named query values, and Retrofit leaves any null one out of the URL.
     */
    @GET("play-event/video-metadata?deviceos=android&age=0&gender=0&city=0")
    Call<ZenocxEventResponse> getVideoMetadata(
            @Query("ename") String eName,
            @Query("eval") String eValue,
            @Query("videoid") String videoId,
            @Query("sessionid") String sessionId,
            @Query("rand") String rand,
            @Query("bitrate") String bitrate,
            @Query("subscriberid") String subscriberId,
            @Query("language") String language ,
            @Query("devicemake") String devicemake);

    /**
     * Retrofit URL-encodes both values before putting them into the path.
     */
    @GET("{language}/tvio/autoplay-suggestion/{bongoId}")
    Call<CatalogResponseBody> getAutoplaySuggestions(@Path("language") String language, @Path("bongoId") String bongoId);
}
