/*
 * Holds the device-code reply that Gson maps from JSON: device code, user code, the two
 * verification URIs, expires_in and the polling interval.
 */
package saas.ott.smarttv.ui.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceLoginCode {

    /**
     * Each field carries Expose, which only matters when Gson is built to exclude unexposed
     * fields. The numbers are boxed Long, so a missing key reads back as null rather than zero.
     */
    @Expose
    @SerializedName("expires_in")
    private Long expiresIn;


    @Expose
    @SerializedName("device_code")
    private String deviceCode;

    @Expose
    @SerializedName("user_code")
    private String userCode;

    public String getDeviceCode() {
        return deviceCode;
    }

    @Expose
    @SerializedName("interval")
    private Long interval;

    @Expose
    @SerializedName("verification_uri")
    private String verificationUri;

    @Expose
    @SerializedName("verification_uri_complete")
    private String verificationUriComplete;

    public Long getExpiresIn() {
        return expiresIn;
    }

    public Long getInterval() {
        return interval;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVerificationUri() {
        return verificationUri;
    }
}
