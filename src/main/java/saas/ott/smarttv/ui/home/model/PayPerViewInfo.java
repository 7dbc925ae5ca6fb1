/*
 * Holds the price data for one pay-per-view item as Gson reads it from JSON: a fixed standard
 * price with its currency, and an optional Pricing object under the key "pricing". Equality and
 * hashing cover all five fields, so two instances with the same id, price, currency, Pricing and
 * flag behave as the same key in a map or set. The object can be serialized together with its
 * Pricing, which also implements Serializable.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayPerViewInfo implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("standardPrice")
    private double standardPrice;

    @SerializedName("currency")
    private String currency;

    @SerializedName("pricing")
    private Pricing localPrice;

    @SerializedName("bundleTag")
    private boolean bundleTag;

    public PayPerViewInfo(String id, double standardPrice, String currency, Pricing localPrice, boolean bundleTag) {
        // Only id and currency are checked, and localPrice may be null. hashCode calls
        // id.hashCode() and currency.hashCode() directly, so these two fields must stay non-null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.id = id;
        this.standardPrice = standardPrice;
        this.currency = currency;
        this.localPrice = localPrice;
        this.bundleTag = bundleTag;
    }

    // Bits set in mask select the default value for the matching argument.
    public PayPerViewInfo(String id, double standardPrice, String currency, Pricing localPrice, boolean bundleTag, int mask, DefaultConstructorMarker marker) {
        // Only bit 16, the fifth argument, is read here; when it is set, bundleTag becomes false.
        // Every other bit is ignored, so id and currency still go through the null checks.
        this(id, standardPrice, currency, localPrice, (mask & 16) != 0 ? false : bundleTag);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayPerViewInfo)) {
            return false;
        }
        PayPerViewInfo payPerViewInfo = (PayPerViewInfo) obj;
        if (!Intrinsics.areEqual(this.id, payPerViewInfo.id)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 does not equal -0.0,
        // which matches what Double.hashCode produces below.
        if (Double.compare(this.standardPrice, payPerViewInfo.standardPrice) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, payPerViewInfo.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPrice, payPerViewInfo.localPrice)) {
            return false;
        }
        return this.bundleTag == payPerViewInfo.bundleTag;
    }

    public final boolean getBundleTag() {
        return this.bundleTag;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final Pricing getLocalPrice() {
        return this.localPrice;
    }

    public final double getStandardPrice() {
        return this.standardPrice;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. A null localPrice adds 0, and
        // bundleTag adds 1 when true and 0 when false.
        int hashCode = ((((this.id.hashCode() * 31) + Double.hashCode(this.standardPrice)) * 31) + this.currency.hashCode()) * 31;
        Pricing pricing = this.localPrice;
        int hashCode2 = (hashCode + (pricing == null ? 0 : pricing.hashCode())) * 31;
        boolean bundleTag = this.bundleTag;
        int bundleTagHash = bundleTag ? 1 : 0;
        return hashCode2 + bundleTagHash;
    }

    @Override
    public String toString() {
        String id = this.id;
        double standardPrice = this.standardPrice;
        String currency = this.currency;
        Pricing localPrice = this.localPrice;
        boolean bundleTag = this.bundleTag;
        return "PayPerViewInfo(id=" + id + ", standardPrice=" + standardPrice + ", currency=" + currency + ", localPrice=" + localPrice + ", bundleTag=" + bundleTag + ")";
    }
}
