/*
 * Describes one image of a content item by its JSON "code" and "location". It is Serializable so
 * that ContentItem can write each image into a Parcel. equals and hashCode use both fields in that
 * order.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItem implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("location")
    private String location;

    public ImageItem() {
        // Mask 3 sets both bits, so both fields start null, and Gson then fills whichever keys the
        // JSON carries.
        this(null, null, 3, null);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getLocation() {
        return this.location;
    }

    public ImageItem(String code, String location) {
        this.code = code;
        this.location = location;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageItem)) {
            return false;
        }
        ImageItem imageItem = (ImageItem) other;
        return Intrinsics.areEqual(this.code, imageItem.code) && Intrinsics.areEqual(this.location, imageItem.location);
    }

    public int hashCode() {
        String code = this.code;
        // Example: code "a" and a null location give 97 * 31 + 0 = 3007, because "a".hashCode() is
        // 97.
        int afterCode = (code == null ? 0 : code.hashCode()) * 31;
        String location = this.location;
        return afterCode + (location != null ? location.hashCode() : 0);
    }

    public String toString() {
        return "ImageItem(code=" + this.code + ", location=" + this.location + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public ImageItem(String code, String location, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 clears code and bit 2 clears location, following the parameter order.
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : location);
    }
}
