/*
 * Gson-mapped description of a playback source: two integer durations read from activedur and
 * heartbeatdur, a protection scheme string, and a nested Urls object. Gson fills each field by its
 * serialized name. Every field carries @Expose, so it stays included even under a Gson built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sources {

    @SerializedName("activedur")
    @Expose
    private Integer activedur;
    @SerializedName("heartbeatdur")
    @Expose
    private Integer heartbeatdur;
    @SerializedName("protectionScheme")
    @Expose
    private String protectionScheme;
    @SerializedName("urls")
    @Expose
    private Urls urls;

    public Integer getActivedur() {
        return activedur;
    }

    public Integer getHeartbeatdur() {
        return heartbeatdur;
    }

    public String getProtectionScheme() {
        return protectionScheme;
    }

    public Urls getUrls() {
        return urls;
    }

    public void setActivedur(Integer activedur) {
        this.activedur = activedur;
    }

    public void setHeartbeatdur(Integer heartbeatdur) {
        this.heartbeatdur = heartbeatdur;
    }

    public void setProtectionScheme(String protectionScheme) {
        this.protectionScheme = protectionScheme;
    }

    public void setUrls(Urls urls) {
        this.urls = urls;
    }

    /**
     * Prints the fields in a different order from their declaration. Null fields appear as the
     * text null, and urls is rendered through Urls.toString.
     */
    @Override
    public String toString() {
        return "Sources{" +
                "protectionScheme='" + protectionScheme + '\'' +
                ", urls=" + urls +
                ", heartbeatdur=" + heartbeatdur +
                ", activedur=" + activedur +
                '}';
    }
}
