/*
 * Mutable Gson body for the version check, filled through its setters before it is sent. The three
 * fields go out under the keys packageName, versionName and deviceType.
 */
package saas.ott.smarttv.ui.splash.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the version check: which app, which version, on which kind of device.
 */
public class VersionCheckModel {

    /**
     * A field left unset stays null, and by default Gson leaves null fields out of the JSON.
     */
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("deviceType")
    private String deviceType;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
