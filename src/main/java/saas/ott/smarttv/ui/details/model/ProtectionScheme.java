/*
 * Describes an encode's protection and can travel both by Java serialization and by Parcel. Gson
 * fills type and drmId from JSON, while the constructor is used when CREATOR rebuilds an object
 * from a Parcel. writeToParcel and createFromParcel must keep the same field order, since a Parcel
 * carries values without names.
 */
package saas.ott.smarttv.ui.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How an encode is protected: type "DRM" with the DRM id to ask a token for, or no protection.
 * Parcelled as two strings, type first.
 */
public class ProtectionScheme implements Serializable, Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("drmId")
    private String drmId;

    public ProtectionScheme(String type, String drmId) {
        this.type = type;
        this.drmId = drmId;
    }

    public String getType() {
        return type;
    }

    public String getDrmId() {
        return drmId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written; no file descriptors travel in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a scheme with a null drmId, as an unprotected one may have,
        // is written and read back as null.
        dest.writeString(type);
        dest.writeString(drmId);
    }

    @Override
    public String toString() {
        return "ProtectionScheme(type=" + type + ", drmId=" + drmId + ")";
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ProtectionScheme> CREATOR = new Parcelable.Creator<ProtectionScheme>() {
        @Override
        public ProtectionScheme createFromParcel(Parcel parcel) {
            String type = parcel.readString();
            String drmId = parcel.readString();
            return new ProtectionScheme(type, drmId);
        }

        @Override
        public ProtectionScheme[] newArray(int size) {
            // Gives an empty array of the requested size, as the Parcelable contract needs for
            // arrays of this type.
            return new ProtectionScheme[size];
        }
    };
}
