/*
 * Declares the three calls the splash screen makes: detecting the user, fetching the theme for an
 * app version, and downloading an update file in raw form.
 */
package saas.ott.smarttv.ui.splash.data;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import saas.ott.smarttv.data.network.userDetection.UserDetectionResponse;
import saas.ott.smarttv.ui.splash.model.drawer.DynamicThemeRes;

/**
 * Retrofit endpoints of the start-up screen. Paths are relative to the client's base URL.
 */
public interface SplashEndPoint {

    /**
     * Who and where the user is, as the backend sees the request: country, location, address.
     */
    @GET("ironman/api/v1/user/detect")
    Call<UserDetectionResponse> detectUser();

    /**
     * appVersion goes in the query string. The answer is parsed into DynamicThemeRes, whose data
     * holds the theme, its colour and the menu.
     */
    @GET("ironman/api/v1/theme")
    Call<DynamicThemeRes> getTheme(@Query("appVersion") String appVersion);

    /**
     * Streaming hands the body back without buffering it, so a large file can be written out piece
     * by piece. An absolute URL passed here replaces the base URL.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadApk(@Url String apkUrl);
}
