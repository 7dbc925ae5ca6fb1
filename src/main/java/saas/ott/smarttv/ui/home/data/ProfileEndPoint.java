package saas.ott.smarttv.ui.home.data;

import network.EmptyResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import saas.ott.smarttv.ui.home.model.ProfileRsp;

/**
 * Retrofit endpoints of the signed-in user's account, used by the settings screen. Paths are
 * relative to the client's base URL. The token is passed explicitly ("Bearer <token>"), because
 * the settings screen clears the stored session before it logs out.
 */
public interface ProfileEndPoint {

    /**
     * The user's profile, under "_embedded.profileInfo".
     */
    @GET("auth/api/v1/profile")
    Call<ProfileRsp> getProfile(@Header("Authorization") String authorization);

    /**
     * Ends the token's session on this device. A null authorization leaves the header out.
     */
    @FormUrlEncoded
    @POST("auth/api/v3/oauth2/logout")
    Call<EmptyResponse> logout(
            @Header("Authorization") String authorization,
            @Field("client_id") String clientId,
            @Field("device_id") String deviceId
    );
}
