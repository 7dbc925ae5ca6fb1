/*
 * Describes one channel received in JSON and lets it travel between Android components as a
 * Parcelable. Gson fills the seven @Expose fields from their JSON keys. writeToParcel and the
 * Parcel constructor copy those same seven fields in one fixed order, and CREATOR uses that order
 * to rebuild the object.
 */
package com.alberia.bioscope.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel implements Parcelable
{

    @Expose
    @SerializedName("server")
    private String server;
    @Expose
    @SerializedName("symbol")
    private String symbol;
    /**
     * Primitive, so a missing is_premium key leaves it false rather than null.
     */
    @Expose
    @SerializedName("is_premium")
    private boolean isPremium;
    @Expose
    @SerializedName("show_notification")
    private boolean showNotification;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("bongoId")
    private String bongoId;
    @Expose
    @SerializedName("slug")
    private String slug;
    private String preRollAdsTag;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public boolean getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public boolean getShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBongoId() {
        return bongoId;
    }

    public String getSlug() { return slug; }

    public void setSlug(String slug) { this.slug = slug; }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public String getPreRollAdsTag() {
        return preRollAdsTag;
    }

    public void setPreRollAdsTag(String preRollAdsTag) {
        this.preRollAdsTag = preRollAdsTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(server);
        dest.writeValue(symbol);
        dest.writeValue(isPremium);
        dest.writeValue(showNotification);
        dest.writeValue(name);
        dest.writeValue(bongoId);
        dest.writeValue(slug);
    }

    public Channel() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them, unboxing the two Boolean values
     * into the primitive fields.
     */
    protected Channel(Parcel in) {
        server = (String) in.readValue(String.class.getClassLoader());
        symbol = (String) in.readValue(String.class.getClassLoader());
        isPremium = (Boolean) in.readValue(boolean.class.getClassLoader());
        showNotification = (Boolean) in.readValue(boolean.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        bongoId=(String)in.readValue(String.class.getClassLoader());
        slug=(String)in.readValue(String.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: createFromParcel rebuilds a Channel, and newArray
     * allocates arrays of them.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public String toString()
    {
        return "Channel{" +
                "server='" + server + '\'' +
                ", symbol='" + symbol + '\'' +
                ", isPremium=" + isPremium +
                ", showNotification=" + showNotification +
                ", name='" + name + '\'' +
                ", bongoId='" + bongoId + '\'' +
                ", slug='" + slug + '\'' +
                '}';
    }
}
