/*
 * Wraps one URL string, filled by Gson from "url" or built directly, as the Urls parcel reader
 * does.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stream address of an encode.
 */
public class StreamUrl implements Serializable {

    @SerializedName("url")
    private String url;

    public StreamUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "StreamUrl(url=" + url + ")";
    }
}
