/*
 * Builds the request body for redeeming a coupon against a package, serialized by Gson under the
 * shown key names. activationChannel starts as ANDROID-MOBILE in every instance, because field
 * initializers run in each constructor, and nothing here changes it.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CouponRedeemRqb {

    /**
     * Leaves the four request fields null; only activationChannel has a value.
     */
    public CouponRedeemRqb() {
    }

    @SerializedName("packageId")
    private String packageId;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("subscriptionFrom")
    private String subscriptionFrom;
    @SerializedName("couponCode")
    private String couponCode;
    @SerializedName("activationChannel")
    private String activationChannel = "ANDROID-MOBILE";

    /**
     * Only packageId, transactionId and couponCode go through checkNotNullParameter; subscriptionFrom is passed on
     * as given. The copy gets a fresh default activationChannel.
     */
    public final CouponRedeemRqb copy(String packageId, String transactionId, String subscriptionFrom, String couponCode) {
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        return new CouponRedeemRqb(packageId, transactionId, subscriptionFrom, couponCode);
    }

    /**
     * Unlike copy, this constructor checks nothing, so any of the four arguments may be null.
     * Field initializers run before this body, which is how activationChannel gets its default
     * here too.
     */
    public CouponRedeemRqb(String packageId, String transactionId, String subscriptionFrom, String couponCode) {
        this.packageId = packageId;
        this.transactionId = transactionId;
        this.subscriptionFrom = subscriptionFrom;
        this.couponCode = couponCode;
    }

    public String toString() {
        return "CouponRedeemRqb(packageId=" + this.packageId + ", transactionId=" + this.transactionId + ", subscriptionFrom=" + this.subscriptionFrom + ", couponCode=" + this.couponCode + ", activationChannel=" + this.activationChannel + ')';
    }

}
