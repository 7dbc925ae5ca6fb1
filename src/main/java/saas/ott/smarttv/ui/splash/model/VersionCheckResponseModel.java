/*
 * Read-only Gson answer of the version check. With no setters, its values come only from the
 * parsed JSON.
 */
package saas.ott.smarttv.ui.splash.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the version check: whether this version must be replaced, and by what.
 */
public class VersionCheckResponseModel {

    /**
     * A missing forceUpdate key leaves the primitive false, so no update is forced.
     */
    @SerializedName("forceUpdate")
    private boolean forceUpdate;
    @SerializedName("latestVersion")
    private String latestVersion;
    @SerializedName("apkUrl")
    private String apkUrl;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
