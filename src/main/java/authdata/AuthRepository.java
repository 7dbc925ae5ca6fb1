/*
 * Sends the profile and logout requests through ProfileEndPoint, each with its access token turned
 * into an authorization value, and passes the result to the given callback through
 * ApiRequest.send.
 */
package authdata;

import network.ApiCallback;
import network.ApiClient;
import network.ApiRequest;
import network.EmptyResponse;
import saas.ott.smarttv.ui.home.data.ProfileEndPoint;
import saas.ott.smarttv.ui.home.model.ProfileRsp;

/**
 * Backend calls of the signed-in user's account.
 */
public class AuthRepository {

    public void getProfile(String accessToken, ApiCallback<ProfileRsp> callback) {
        ApiRequest.send(ApiClient.create(ProfileEndPoint.class).getProfile(bearer(accessToken)), callback);
    }

    public void logout(String accessToken, String clientId, String deviceId, ApiCallback<EmptyResponse> callback) {
        ApiRequest.send(ApiClient.create(ProfileEndPoint.class).logout(bearer(accessToken), clientId, deviceId),
                callback);
    }

    /**
     * A null or empty token gives null; any other token gets the Bearer prefix, so "abc" gives
     * "Bearer abc".
     */
    private static String bearer(String accessToken) {
        return accessToken == null || accessToken.isEmpty() ? null : "Bearer " + accessToken;
    }
}
