/*
 * Immutable pair of an account code and a platform, filled by Gson or by its constructors, with
 * value equality over both fields. The four-argument constructor takes a bit mask that picks which
 * arguments to replace with null, and the no-argument constructor uses it to null both. Its last
 * argument only tells that constructor apart from the two-argument one, and it is never read.
 */
package saas.ott.smarttv.ui.splash.model.drawer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class YouboraConfig {
    @SerializedName("accountCode")
    private final String accountCode;
    /**
     * Has no getter; it is visible only through equals, hashCode and toString.
     */
    @SerializedName("platform")
    private final String platform;

    public YouboraConfig() {
        // Mask 3 is binary 11, so both fields become null.
        this(null, null, 3, null);
    }

    public final String getAccountCode() {
        return this.accountCode;
    }

    public YouboraConfig(String accountCode, String platform) {
        this.accountCode = accountCode;
        this.platform = platform;
    }

    /**
     * Mask bit 1 nulls accountCode and bit 2 nulls platform.
     */
    public YouboraConfig(String accountCode, String platform, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 with ("a", "b") keeps accountCode "a" and sets platform to null; mask 0
        // keeps both.
        this((mask & 1) != 0 ? null : accountCode, (mask & 2) != 0 ? null : platform);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YouboraConfig)) {
            return false;
        }
        YouboraConfig youboraConfig = (YouboraConfig) obj;
        // Equal when both fields match, with null equal to null.
        return Intrinsics.areEqual(this.accountCode, youboraConfig.accountCode) && Intrinsics.areEqual(this.platform, youboraConfig.platform);
    }

    /**
     * hash = h(accountCode)*31 + h(platform), where null counts as 0; two null fields give 0.
     */
    public int hashCode() {
        // Uses the same two fields as equals, so two equal objects always get the same hash.
        String str = this.accountCode;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.platform;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "YouboraConfig(accountCode=" + this.accountCode + ", platform=" + this.platform + ')';
    }
}
