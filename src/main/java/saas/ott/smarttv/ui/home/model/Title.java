/*
 * Holds three optional strings read from the JSON keys "bn", "en" and "hi", and Program uses it as
 * its title; it has the same structure as Synopsis. Because equals first checks instanceof Title,
 * a Title never equals a Synopsis, even when all three strings match.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Title {

    @SerializedName("bn")
    private final String bn;

    @SerializedName("en")
    private final String en;

    @SerializedName("hi")
    private final String hi;

    public Title() {
        // 7 covers the three parameter bits, so the mask constructor sets all three fields to
        // null.
        this(null, null, null, 7, null);
    }

    public Title(String bn, String en, String hi) {
        this.bn = bn;
        this.en = en;
        this.hi = hi;
    }

    // Bits set in mask select the default value for the matching argument.
    public Title(String bn, String en, String hi, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : bn, (mask & 2) != 0 ? null : en, (mask & 4) != 0 ? null : hi);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Title)) {
            return false;
        }
        Title title = (Title) obj;
        if (!Intrinsics.areEqual(this.bn, title.bn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.en, title.en)) {
            return false;
        }
        return Intrinsics.areEqual(this.hi, title.hi);
    }

    @Override
    public int hashCode() {
        String bn = this.bn;
        // Order matters here because bn is multiplied by 31 twice. Title("a", null, null) hashes
        // to 97 * 961 = 93217, while Title(null, null, "a") hashes to 97.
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
        return "Title(bn=" + bn + ", en=" + en + ", hi=" + hi + ")";
    }
}
