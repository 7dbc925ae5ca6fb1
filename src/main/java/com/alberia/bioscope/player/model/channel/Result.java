/*
 * Gson model with three string values, read from "message", "ttl" and "url". The ttl is kept as
 * text, not as a number, so a caller that wants it as a time span must parse it and handle a null
 * or non-numeric value.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("ttl")
    private String ttl;
    @Expose
    @SerializedName("url")
    private String url;

    public String getMessage() {
        return message;
    }

    public String getTtl() {
        return ttl;
    }

    public String getUrl() {
        return url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public void setUrl(String url) {
        this.url = url;
    }



}
