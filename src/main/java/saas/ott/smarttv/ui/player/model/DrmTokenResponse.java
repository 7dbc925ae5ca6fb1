/*
 * Gson model of a DRM token answer; getToken returns null when the response lacks "token".
 */
package saas.ott.smarttv.ui.player.model;

import com.google.gson.annotations.SerializedName;

/**
 * The licence token for playing one DRM-protected encode.
 */
public class DrmTokenResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
