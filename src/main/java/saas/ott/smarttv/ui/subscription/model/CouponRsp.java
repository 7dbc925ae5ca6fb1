/*
 * Holds the result of looking up a coupon code: identifiers, the from and to strings, the discount
 * and its type, currency, country, usage counters, status and the packages it applies to. Each
 * value is read from the JSON key of the same name. Only the code, discount, discount type and
 * packages have getters; the other fields take part only in equals, hashCode and toString.
 * hashCode dereferences every object field without a check, so it depends on the constructor's
 * null checks.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CouponRsp {

    @SerializedName("platformId")
    private String platformId;
    @SerializedName("couponCode")
    private String couponCode;
    @SerializedName("couponId")
    private String couponId;
    @SerializedName("totalUsed")
    private int totalUsed;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("from")
    private String from;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("discount")
    private int discount;
    @SerializedName("to")
    private String to;
    @SerializedName("discountType")
    private String discountType;
    @SerializedName("currency")
    private String currency;
    @SerializedName("usageLimit")
    private int usageLimit;
    /**
     * Each PackageItem takes part in equals and hashCode through List.equals and List.hashCode.
     * Two responses therefore match only when their package lists match element by element, in
     * order.
     */
    @SerializedName("packages")
    private List<PackageItem> packages;
    @SerializedName("status")
    private String status;

    public final String getCouponCode() {
        return couponCode;
    }

    public final int getDiscount() {
        return discount;
    }

    public final String getDiscountType() {
        return discountType;
    }

    /**
     * Returns the field itself, not a copy, so a change to the returned list shows in this object
     * and in its equals and hashCode.
     */
    public final List<PackageItem> getPackages() {
        return packages;
    }


    /**
     * Parameters are in alphabetical order, not field order, and equals, hashCode and toString
     * follow the parameter order. Every object argument goes through checkNotNullParameter; the three ints do not.
     */
    public CouponRsp(String countryCode, String couponCode, String couponId, String currency, int discount, String discountType, String from, List<PackageItem> packages, String platformId, String status, String to, int totalUsed, int usageLimit, String uuid) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(discountType, "discountType");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(packages, "packages");
        Intrinsics.checkNotNullParameter(platformId, "platformId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.countryCode = countryCode;
        this.couponCode = couponCode;
        this.couponId = couponId;
        this.currency = currency;
        this.discount = discount;
        this.discountType = discountType;
        this.from = from;
        this.packages = packages;
        this.platformId = platformId;
        this.status = status;
        this.to = to;
        this.totalUsed = totalUsed;
        this.usageLimit = usageLimit;
        this.uuid = uuid;
    }

    /**
     * Checks the fields one by one and returns false at the first difference. The three ints
     * compare with !=, and every other field goes through Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CouponRsp) {
                CouponRsp other = (CouponRsp) obj;

                if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.couponCode, other.couponCode)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.couponId, other.couponId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.currency, other.currency)) {
                    return false;
                }

                if (this.discount != other.discount) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.discountType, other.discountType)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.from, other.from)) {
                    return false;
                }

                // Delegates to List.equals, which compares sizes and then each pair of
                // PackageItems with PackageItem.equals.
                if (!Intrinsics.areEqual(this.packages, other.packages)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.platformId, other.platformId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.status, other.status)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.to, other.to)) {
                    return false;
                }

                if (this.totalUsed != other.totalUsed) {
                    return false;
                }

                if (this.usageLimit != other.usageLimit) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.uuid, other.uuid)) {
                    return false;
                }

                return true;
            } else {
                // Anything that is not a CouponRsp, null included, is never equal.
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Each step is result*31 plus the next field's hash, with ints added as their own value and
     * overflow wrapping silently. For example, a change of 1 in discount alone shifts the result
     * by 31 to the ninth power, wrapped to int, because nine more multiplications by 31 follow it.
     */
    public int hashCode() {
        int result = this.countryCode.hashCode();
        result = result * 31 + this.couponCode.hashCode();
        result = result * 31 + this.couponId.hashCode();
        result = result * 31 + this.currency.hashCode();
        // Two steps are folded into one line: discount is added as a plain int, then the running
        // value is multiplied again before discountType's hash is added.
        result = (result * 31 + this.discount) * 31 + this.discountType.hashCode();
        result = result * 31 + this.from.hashCode();
        result = result * 31 + this.packages.hashCode();
        result = result * 31 + this.platformId.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.to.hashCode();
        // Does the same for totalUsed and usageLimit: both are added as raw int values, with a
        // multiply by 31 between them.
        result = (result * 31 + this.totalUsed) * 31 + this.usageLimit;
        return result * 31 + this.uuid.hashCode();
    }

    /**
     * Reads every field into a local first and prints them in constructor order. The packages list
     * prints through each PackageItem's toString.
     */
    public String toString() {
        String countryCode = this.countryCode;
        String couponCode = this.couponCode;
        String couponId = this.couponId;
        String currency = this.currency;
        int discount = this.discount;
        String discountType = this.discountType;
        String from = this.from;
        List packages = this.packages;
        String platformId = this.platformId;
        String status = this.status;
        String to = this.to;
        int totalUsed = this.totalUsed;
        int usageLimit = this.usageLimit;
        String uuid = this.uuid;
        return "CouponRsp(countryCode=" + countryCode + ", couponCode=" + couponCode + ", couponId=" + couponId + ", currency=" + currency + ", discount=" + discount + ", discountType=" + discountType + ", from=" + from + ", packages=" + packages + ", platformId=" + platformId + ", status=" + status + ", to=" + to + ", totalUsed=" + totalUsed + ", usageLimit=" + usageLimit + ", uuid=" + uuid + ')';
    }
}
