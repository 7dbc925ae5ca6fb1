/*
 * Gson model of a token poll answer. Every field carries @Expose, so a Gson built to require that
 * annotation still reads them all.
 */
package saas.ott.smarttv.ui.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a device-code token poll: the tokens once the user has approved the code on another
 * device, or an error such as "authorization_pending" until then.
 */
public class DeviceLoginToken {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    /**
     * Long rather than long, so an answer without "expires_in", such as an error, leaves it null.
     */
    @Expose
    @SerializedName("expires_in")
    private Long expiresIn;

    /**
     * When no token has been issued yet, this is set and the token fields stay null, so a caller
     * checks it before reading them.
     */
    @Expose
    @SerializedName("error")
    private String error;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getError() {
        return error;
    }
}
