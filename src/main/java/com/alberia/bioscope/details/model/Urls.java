/*
 * Gson-mapped stream locations. hls is read as a string, while mpd is typed Object, so Gson stores
 * whatever JSON value it finds there, such as a map, a list, a string or a number.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Urls {

    @SerializedName("hls")
    @Expose
    private String hls;
    @SerializedName("mpd")
    @Expose
    private Object mpd;

    public String getHls() {
        return hls;
    }

    public Object getMpd() {
        return mpd;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public void setMpd(Object mpd) {
        this.mpd = mpd;
    }

    /**
     * mpd is printed through its own toString, so a map value shows its entries.
     */
    @Override
    public String toString() {
        return "Urls{" +
                "hls='" + hls + '\'' +
                ", mpd=" + mpd +
                '}';
    }
}
