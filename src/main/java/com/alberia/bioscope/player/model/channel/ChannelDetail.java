/*
 * Gson model of a channel's detail record, read from the JSON key named in each annotation. It
 * carries the channel's identity (id, name, slug, symbol and country of origin) along with several
 * stream addresses: HLS, MPEG-DASH, a main URL and a server. Every field has a plain getter and
 * setter. A key that is missing from the JSON leaves its field null.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelDetail {

    @Expose
    @SerializedName("bongoId")
    private String bongoId;
    @Expose
    @SerializedName("countryOrigin")
    private String countryOrigin;
    /**
     * hls and mpegdash are independent keys. Either may be null while the other is set, so code
     * that chooses between them must check each one.
     */
    @Expose
    @SerializedName("hls")
    private String hls;
    @Expose
    @SerializedName("mainUrl")
    private String mainUrl;
    @Expose
    @SerializedName("mpegdash")
    private String mpegdash;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("server")
    private String server;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("symbol")
    private String symbol;
    /**
     * Typed as Object so that Gson accepts any JSON value here: a string becomes a String, a
     * number a Double and an object a map. Callers must check the type before using it.
     */
    @Expose
    @SerializedName("youtubeId")
    private Object youtubeId;

    public String getBongoId() {
        return bongoId;
    }

    public String getCountryOrigin() {
        return countryOrigin;
    }

    public String getHls() {
        return hls;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getMpegdash() {
        return mpegdash;
    }

    public String getName() {
        return name;
    }

    public String getServer() {
        return server;
    }

    public String getSlug() {
        return slug;
    }

    public String getSymbol() {
        return symbol;
    }

    public Object getYoutubeId() {
        return youtubeId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setCountryOrigin(String countryOrigin) {
        this.countryOrigin = countryOrigin;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setMpegdash(String mpegdash) {
        this.mpegdash = mpegdash;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setYoutubeId(Object youtubeId) {
        this.youtubeId = youtubeId;
    }


}
