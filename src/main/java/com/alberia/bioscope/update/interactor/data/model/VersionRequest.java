/*
 * JSON body of the version check, sent under the keys appId, platform and installedVersion. It has
 * only setters, so callers fill it before passing it to checkVersion, and any field left unset
 * stays null.
 */
package com.alberia.bioscope.update.interactor.data.model;

import com.google.gson.annotations.SerializedName;

public class VersionRequest {

    @SerializedName("appId")
    private String appId;

    @SerializedName("platform")
    private String platform;

    @SerializedName("installedVersion")
    private String installedVersion;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setInstalledVersion(String installedVersion) {
        this.installedVersion = installedVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
