/*
 * Declares the Retrofit calls used by login. OTP sending, token exchange and the version check
 * each take any object and send it serialized as the JSON body, and the version check's reply
 * stays raw JSON. The two device-code calls post form-encoded fields in the OAuth2 device flow.
 */
package saas.ott.smarttv.ui.login.data;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import saas.ott.smarttv.ui.login.model.DeviceLoginCode;
import saas.ott.smarttv.ui.login.model.DeviceLoginToken;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;
import com.alberia.bioscope.login.model.TokenResponse;

public interface LoginEndpoint {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped for this call, unlike the others here.
     */
    @POST("/auth/api/v2/login/send-otp")
    Call<GpOtpResponse> sendGpLoginOtp(@Body Object request);

    @POST("auth/api/login_check")
    Call<TokenResponse> getToken(@Body Object params);


    @POST("platform/thor/api/v1/apps/version-check")
    Call<JsonObject> getVersionCheckRes(@Body Object params);

    @FormUrlEncoded
    @POST("auth/api/v3/oauth2/token")
    Call<DeviceLoginToken> getDeviceLoginToken(
            @Field("client_id") String clientId,
            @Field("device_code") String deviceCode,
            @Field("grant_type") String grantType
    );

    @FormUrlEncoded
    @POST("auth/api/v3/oauth2/device/code")
    Call<DeviceLoginCode> getDeviceLoginCode(
            @Field("client_id") String clientId,
            @Field("device_id") String deviceId,
            @Field("device_name") String deviceName
    );
}
