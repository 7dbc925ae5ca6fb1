/*
 * Immutable value that pairs a protection scheme with a set of urls. Gson fills it from JSON by
 * the annotated field names, and it can be passed between Android components as a Parcelable or
 * Serializable. equals, hashCode and toString treat a null field as an ordinary value. The parcel
 * form writes each field as a 0/1 presence flag followed by that field's own parcel data, and
 * ActiveEncodeCreator reads the same sequence back.
 */
package saas.ott.smarttv.ui.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveEncode implements Serializable, Parcelable {
    @SerializedName("protectionScheme")
    private final ProtectionScheme protectionScheme;

    @SerializedName("urls")
    private final Urls urls;

    public final ProtectionScheme getProtectionScheme() {
        return protectionScheme;
    }

    public final Urls getUrls() {
        return urls;
    }


    public ActiveEncode(ProtectionScheme protectionScheme, Urls urls) {
        this.protectionScheme = protectionScheme;
        this.urls = urls;
    }

    /**
     * Bit 1 of mask nulls protectionScheme and bit 2 nulls urls, whatever was passed. The marker
     * argument is not read.
     */
    public ActiveEncode(ProtectionScheme protectionScheme, Urls urls, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (ProtectionScheme) null : protectionScheme, (mask & 2) != 0 ? (Urls) null : urls);
    }

    public ActiveEncode() {
        // Mask 3 sets both bits, so the no-argument instance has both fields null.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActiveEncode)) {
            return false;
        } else {
            ActiveEncode encode = (ActiveEncode) other;
            if (!Intrinsics.areEqual(this.protectionScheme, encode.protectionScheme)) {
                return false;
            } else if (!Intrinsics.areEqual(this.urls, encode.urls)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int schemeHash;
        int urlsHash = 0;
        if (this.protectionScheme == null) {
            schemeHash = 0;
        } else {
            schemeHash = this.protectionScheme.hashCode();
        }

        if (this.urls != null) {
            urlsHash = this.urls.hashCode();
        }

        // Worked example: a scheme hash of 2 and a urls hash of 5 give 2 * 31 + 5 = 67. A null
        // field contributes 0, so an empty instance hashes to 0.
        return schemeHash * 31 + urlsHash;
    }

    @Override
    public String toString() {
        return "ActiveEncode(protectionScheme=" + this.protectionScheme + ", urls=" + this.urls + ")";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws if dest is null.
        Intrinsics.checkNotNullParameter(dest, "out");
        // Each field is a flag and then its data only when present. For example, no scheme but
        // some urls writes 0, then 1, then the urls' parcel data. createFromParcel must read in
        // exactly this order.
        if (this.protectionScheme == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.protectionScheme.writeToParcel(dest, flags);
        }

        if (this.urls == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.urls.writeToParcel(dest, flags);
        }
    }

    public static final class ActiveEncodeCreator implements Parcelable.Creator<ActiveEncode> {

        @Override
        public final ActiveEncode createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ProtectionScheme scheme;
            // Reads the flags in the same order writeToParcel wrote them. A 0 yields null, and
            // anything else delegates to that type's own CREATOR.
            if (parcel.readInt() == 0) {
                scheme = null;
            } else {
                scheme = ProtectionScheme.CREATOR.createFromParcel(parcel);
            }

            Urls urls;
            if (parcel.readInt() == 0) {
                urls = null;
            } else {
                urls = Urls.CREATOR.createFromParcel(parcel);
            }

            return new ActiveEncode(scheme, urls);
        }

        @Override
        public final ActiveEncode[] newArray(int size) {
            return new ActiveEncode[size];
        }
    }
    /**
     * The public static CREATOR field is where Android looks when it rebuilds this class from a
     * Parcel.
     */
    public static final Parcelable.Creator<ActiveEncode> CREATOR = (Creator)(new ActiveEncodeCreator());
}
