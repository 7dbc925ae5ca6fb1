/*
 * Holds the HLS stream entry of an encode, filled by Gson from JSON or rebuilt from a Parcel by
 * CREATOR, and read through getHls.
 */
package saas.ott.smarttv.ui.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Stream URLs of an encode. Only the HLS one is played. Parcelled as a flag (0 for no HLS entry)
 * followed by the HLS URL.
 */
public class Urls implements Serializable, Parcelable {

    @SerializedName("hls")
    private StreamUrl hls;

    public Urls(StreamUrl hls) {
        this.hls = hls;
    }

    public StreamUrl getHls() {
        return hls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int flag lets the reader tell a missing entry from a present one; without it the
        // reader would call readString for a value that was never written.
        if (hls == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(hls.getUrl());
        }
    }

    @Override
    public String toString() {
        return "Urls(hls=" + hls + ")";
    }

    public static final Parcelable.Creator<Urls> CREATOR = new Parcelable.Creator<Urls>() {
        @Override
        public Urls createFromParcel(Parcel parcel) {
            // Reads the flag first, matching writeToParcel: 0 rebuilds Urls with a null hls and
            // reads nothing more, any other value reads the URL into a new StreamUrl.
            if (parcel.readInt() == 0) {
                return new Urls(null);
            }
            return new Urls(new StreamUrl(parcel.readString()));
        }

        @Override
        public Urls[] newArray(int size) {
            return new Urls[size];
        }
    };
}
