/*
 * Holds three optional strings read from the JSON keys "bn", "en" and "hi", and Program uses it as
 * its synopsis. The fields are final, so an instance cannot change once built. Equality and
 * hashing compare all three fields, with null matching only null.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Synopsis {

    @SerializedName("bn")
    private final String bn;

    @SerializedName("en")
    private final String en;

    @SerializedName("hi")
    private final String hi;

    public Synopsis() {
        // 7 sets bits 1, 2 and 4, so all three fields are null.
        this(null, null, null, 7, null);
    }

    public Synopsis(String bn, String en, String hi) {
        this.bn = bn;
        this.en = en;
        this.hi = hi;
    }

    // Bits set in mask select the default value for the matching argument.
    public Synopsis(String bn, String en, String hi, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : bn, (mask & 2) != 0 ? null : en, (mask & 4) != 0 ? null : hi);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Synopsis)) {
            return false;
        }
        Synopsis synopsis = (Synopsis) obj;
        if (!Intrinsics.areEqual(this.bn, synopsis.bn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.en, synopsis.en)) {
            return false;
        }
        return Intrinsics.areEqual(this.hi, synopsis.hi);
    }

    @Override
    public int hashCode() {
        String bn = this.bn;
        // The running hash is multiplied by 31 before each field is added, so with all fields null
        // the result is 0. Synopsis(null, "a", null) gives (0 + 97) * 31 = 3007.
        int hashCode = (bn == null ? 0 : bn.hashCode()) * 31;
        String en = this.en;
        int hashCode2 = (hashCode + (en == null ? 0 : en.hashCode())) * 31;
        String hi = this.hi;
        return hashCode2 + (hi != null ? hi.hashCode() : 0);
    }

    @Override
    public String toString() {
        String bn = this.bn;
        String en = this.en;
        String hi = this.hi;
        return "Synopsis(bn=" + bn + ", en=" + en + ", hi=" + hi + ")";
    }
}
