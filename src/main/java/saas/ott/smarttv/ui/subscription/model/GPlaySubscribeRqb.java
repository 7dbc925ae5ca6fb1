/*
 * Builds the request body for the in-app purchase call, serialized by Gson under the shown key
 * names. gatewayName, paymentFlow and activationChannel start with defaults. The full constructor
 * overwrites only gatewayName, so paymentFlow and activationChannel keep their defaults. Passing
 * null as gatewayName replaces GOOGLE_PLAY with null.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

public final class GPlaySubscribeRqb {

    /**
     * Leaves every field without an initializer at its Java default: null strings, 0.0 for
     * chargeAmount and false for isRecurringEnabled.
     */
    public GPlaySubscribeRqb() {
    }

    /**
     * No argument is null-checked. The field initializers run before this body, so the assignment
     * to gatewayName replaces its default.
     */
    public GPlaySubscribeRqb(String packageId, String transactionId, String chargingMsisdn, String gatewayName, String currency, double chargeAmount, boolean isRecurringEnabled, String subscriptionFrom, String couponCode, String purchaseToken, String gatewaySubscriptionId, String gatewayOrderId) {
        this.packageId = packageId;
        this.transactionId = transactionId;
        this.chargingMsisdn = chargingMsisdn;
        this.gatewayName = gatewayName;
        this.currency = currency;
        this.chargeAmount = chargeAmount;
        this.isRecurringEnabled = isRecurringEnabled;
        this.subscriptionFrom = subscriptionFrom;
        this.couponCode = couponCode;
        this.purchaseToken = purchaseToken;
        this.gatewaySubscriptionId = gatewaySubscriptionId;
        this.gatewayOrderId = gatewayOrderId;

    }

    @SerializedName("packageId")
    private String packageId;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("chargingMsisdn")
    private String chargingMsisdn;
    @SerializedName("gatewayName")
    private String gatewayName = "GOOGLE_PLAY";
    @SerializedName("currency")
    private String currency;
    @SerializedName("chargeAmount")
    private double chargeAmount;
    /**
     * The Java field is isRecurringEnabled, but the JSON key is recurringEnabled.
     */
    @SerializedName("recurringEnabled")
    private boolean isRecurringEnabled;
    @SerializedName("subscriptionFrom")
    private String subscriptionFrom;
    @SerializedName("couponCode")
    private String couponCode;
    @SerializedName("paymentFlow")
    private String paymentFlow = "VERIFICATION";
    @SerializedName("activationChannel")
    private String activationChannel = "ANDROID-MOBILE";
    @SerializedName("purchaseToken")
    private String purchaseToken;
    @SerializedName("gatewaySubscriptionId")
    private String gatewaySubscriptionId;
    @SerializedName("gatewayOrderId")
    private String gatewayOrderId;


    /**
     * Prints all fourteen fields, including the three defaulted ones, in declaration order.
     */
    public String toString() {
        return "GPlaySubscribeRqb(packageId=" + this.packageId + ", transactionId=" + this.transactionId + ", chargingMsisdn=" + this.chargingMsisdn + ", gatewayName=" + this.gatewayName + ", currency=" + this.currency + ", chargeAmount=" + this.chargeAmount + ", isRecurringEnabled=" + this.isRecurringEnabled + ", subscriptionFrom=" + this.subscriptionFrom + ", couponCode=" + this.couponCode + ", paymentFlow=" + this.paymentFlow + ", activationChannel=" + this.activationChannel + ", purchaseToken=" + this.purchaseToken + ", gatewaySubscriptionId=" + this.gatewaySubscriptionId + ", gatewayOrderId=" + this.gatewayOrderId + ')';
    }

}
