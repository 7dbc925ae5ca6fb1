/*
 * Models one payment record with eighteen fields, filled either from same-named JSON keys through
 * Gson's SerializedName mapping or by the constructor, which rejects null for each of its fourteen
 * string arguments. Only the package id can be read from outside. The other fields are used by
 * equality, hashing and the debug string. equals, hashCode and toString each walk the fields in
 * declared order, so two records are equal only when every amount and every string matches.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentItem {
    /**
     * The four amounts (basePrice, discount, gatewayFees, tax) are primitive doubles, so they can
     * never hold null. They are compared with Double.compare rather than with null-safe equality.
     */
    @SerializedName("basePrice")
    private double basePrice;
    @SerializedName("couponCode")
    private String couponCode;
    @SerializedName("discount")
    private double discount;
    @SerializedName("failureReason")
    private String failureReason;
    @SerializedName("gateway")
    private String gateway;
    @SerializedName("gatewayFees")
    private double gatewayFees;
    @SerializedName("packageCurrency")
    private String packageCurrency;
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("packageType")
    private String packageType;
    /**
     * The payment date is kept as a plain string and is never parsed here, so any format the JSON
     * carries is stored unchanged.
     */
    @SerializedName("paymentDate")
    private String paymentDate;
    @SerializedName("paymentId")
    private String paymentId;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("platformId")
    private String platformId;
    @SerializedName("state")
    private String state;
    @SerializedName("subscriptionId")
    private String subscriptionId;
    @SerializedName("tax")
    private double tax;
    @SerializedName("userId")
    private String userId;
    @SerializedName("uuid")
    private String uuid;

    /**
     * This is the only accessor. It returns the stored id directly, and that id is non-null for
     * any object built through the constructor.
     */
    public final String getPackageId() {
        return packageId;
    }

    /**
     * Each of the fourteen string arguments goes through Kotlin's checkNotNullParameter before any
     * field is assigned. A null therefore throws, naming the parameter, and no half-filled object
     * is returned. The four doubles need no check, and empty strings, a zero amount or a negative
     * amount all pass.
     */
    public PaymentItem(double basePrice, String couponCode, double discount, String failureReason, String gateway, double gatewayFees, String packageCurrency, String packageId, String packageType, String paymentDate, String paymentId, String paymentMethod, String platformId, String state, String subscriptionId, double tax, String userId, String uuid) {
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        Intrinsics.checkNotNullParameter(failureReason, "failureReason");
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(packageCurrency, "packageCurrency");
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(packageType, "packageType");
        Intrinsics.checkNotNullParameter(paymentDate, "paymentDate");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(platformId, "platformId");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.basePrice = basePrice;
        this.couponCode = couponCode;
        this.discount = discount;
        this.failureReason = failureReason;
        this.gateway = gateway;
        this.gatewayFees = gatewayFees;
        this.packageCurrency = packageCurrency;
        this.packageId = packageId;
        this.packageType = packageType;
        this.paymentDate = paymentDate;
        this.paymentId = paymentId;
        this.paymentMethod = paymentMethod;
        this.platformId = platformId;
        this.state = state;
        this.subscriptionId = subscriptionId;
        this.tax = tax;
        this.userId = userId;
        this.uuid = uuid;
    }

    /**
     * Amounts are compared with Double.compare instead of ==, so two NaN values count as equal
     * while 0.0 and -0.0 do not. Strings go through Intrinsics.areEqual, which also treats two
     * nulls as equal. The method returns false at the first mismatch, in declared field order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentItem)) return false;
        PaymentItem item = (PaymentItem) o;
        if (Double.compare(this.basePrice, item.basePrice) != 0) return false;
        if (!Intrinsics.areEqual(this.couponCode, item.couponCode)) return false;
        if (Double.compare(this.discount, item.discount) != 0) return false;
        if (!Intrinsics.areEqual(this.failureReason, item.failureReason)) return false;
        if (!Intrinsics.areEqual(this.gateway, item.gateway)) return false;
        if (Double.compare(this.gatewayFees, item.gatewayFees) != 0) return false;
        if (!Intrinsics.areEqual(this.packageCurrency, item.packageCurrency)) return false;
        if (!Intrinsics.areEqual(this.packageId, item.packageId)) return false;
        if (!Intrinsics.areEqual(this.packageType, item.packageType)) return false;
        if (!Intrinsics.areEqual(this.paymentDate, item.paymentDate)) return false;
        if (!Intrinsics.areEqual(this.paymentId, item.paymentId)) return false;
        if (!Intrinsics.areEqual(this.paymentMethod, item.paymentMethod)) return false;
        if (!Intrinsics.areEqual(this.platformId, item.platformId)) return false;
        if (!Intrinsics.areEqual(this.state, item.state)) return false;
        if (!Intrinsics.areEqual(this.subscriptionId, item.subscriptionId)) return false;
        if (Double.compare(this.tax, item.tax) != 0) return false;
        if (!Intrinsics.areEqual(this.userId, item.userId)) return false;
        if (!Intrinsics.areEqual(this.uuid, item.uuid)) return false;
        return true;
    }

    /**
     * Folds the fields as h = h * 31 + fieldHash in declared order, starting from the hash of
     * basePrice. For two fields a then b, for example, the result is hash(a) * 31 + hash(b), and
     * int overflow wraps silently. Double.hashCode agrees with Double.compare, so objects that
     * equals accepts get equal hashes. The strings are dereferenced without null checks, relying
     * on the constructor's checks. Any field added to equals must be added here as well.
     */
    @Override
    public int hashCode() {
        return ((((((((((((((((Double.hashCode(this.basePrice) * 31 + this.couponCode.hashCode()) * 31 + Double.hashCode(this.discount)) * 31 + this.failureReason.hashCode()) * 31 + this.gateway.hashCode()) * 31 + Double.hashCode(this.gatewayFees)) * 31 + this.packageCurrency.hashCode()) * 31 + this.packageId.hashCode()) * 31 + this.packageType.hashCode()) * 31 + this.paymentDate.hashCode()) * 31 + this.paymentId.hashCode()) * 31 + this.paymentMethod.hashCode()) * 31 + this.platformId.hashCode()) * 31 + this.state.hashCode()) * 31 + this.subscriptionId.hashCode()) * 31 + Double.hashCode(this.tax)) * 31 + this.userId.hashCode()) * 31 + this.uuid.hashCode();
    }

    /**
     * Builds a "PaymentItem(name=value, ...)" string listing every field in declared order,
     * including userId and couponCode. Doubles print through string concatenation, so an amount of
     * ten shows as 10.0.
     */
    @Override
    public String toString() {
        return "PaymentItem(basePrice=" + this.basePrice + ", couponCode=" + this.couponCode + ", discount=" + this.discount + ", failureReason=" + this.failureReason + ", gateway=" + this.gateway + ", gatewayFees=" + this.gatewayFees + ", packageCurrency=" + this.packageCurrency + ", packageId=" + this.packageId + ", packageType=" + this.packageType + ", paymentDate=" + this.paymentDate + ", paymentId=" + this.paymentId + ", paymentMethod=" + this.paymentMethod + ", platformId=" + this.platformId + ", state=" + this.state + ", subscriptionId=" + this.subscriptionId + ", tax=" + this.tax + ", userId=" + this.userId + ", uuid=" + this.uuid + ')';
    }
}
