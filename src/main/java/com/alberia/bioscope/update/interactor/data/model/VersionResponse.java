/*
 * Gson target for the version check reply. Only force_update, normal_update and apk_url have
 * getters. UpdateInteractorImpl stores normal_update as a flag and uses force_update to decide
 * whether to show the update with apk_url. Booleans missing from the reply stay false.
 */
package com.alberia.bioscope.update.interactor.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse {

    @Expose
    @SerializedName("force_update")
    private boolean forceUpdate;

    @Expose
    @SerializedName("normal_update")
    private boolean normalUpdate;

    @Expose
    @SerializedName("latest_version")
    private String latestVersion;

    @Expose
    @SerializedName("installed_version_on_device")
    private String installedVersionOnDevice;

    @Expose
    @SerializedName("app_version")
    private String appVersion;

    @Expose
    @SerializedName("apk_url")
    private String apkUrl;

    public String getApkUrl() {
        return apkUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isNormalUpdate() {
        return normalUpdate;
    }
}
