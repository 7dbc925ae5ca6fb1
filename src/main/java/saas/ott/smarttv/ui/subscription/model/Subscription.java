/*
 * Models one subscription record with twenty-two fields mapped from same-named JSON keys, except
 * the recurring flag, which is read from recurringEnabled. Getters expose the package details,
 * expiry date, gateway, state and recurring flag. The remaining fields are used only by equality,
 * hashing and toString. The constructor rejects null for all twenty reference fields. equals and
 * hashCode walk every field in declared order, so two records match only when every field matches.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Subscription {
    @SerializedName("activationChannel")
    private String activationChannel;
    @SerializedName("activationDate")
    private String activationDate;
    @SerializedName("chargingMsisdn")
    private String chargingMsisdn;
    /**
     * consentInfo is compared and hashed through its own equals and hashCode, so its rules carry
     * over into this class's equality.
     */
    @SerializedName("consentInfo")
    private ConsentInfo consentInfo;
    @SerializedName("expiryChannel")
    private String expiryChannel;
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("gateway")
    private String gateway;
    @SerializedName("packageBillingPeriod")
    private String packageBillingPeriod;
    @SerializedName("packageCurrency")
    private String packageCurrency;
    @SerializedName("packageId")
    private String packageId;
    /**
     * packagePrice is a primitive double, so it is never null. equals compares it with
     * Double.compare, and hashCode uses Double.hashCode.
     */
    @SerializedName("packagePrice")
    private double packagePrice;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("platformId")
    private String platformId;
    /**
     * The field name differs from the JSON key. Renaming the field leaves the key unchanged, but
     * changing the annotation changes which key Gson reads and writes.
     */
    @SerializedName("recurringEnabled")
    private boolean isRecurringEnabled;
    @SerializedName("renewalDate")
    private String renewalDate;
    @SerializedName("state")
    private String state;
    @SerializedName("subscriptionFrom")
    private String subscriptionFrom;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("unsubscriptionDate")
    private String unsubscriptionDate;
    @SerializedName("userId")
    private String userId;
    @SerializedName("uuid")
    private String uuid;

    /**
     * These getters return the stored values directly, and each is non-null for any object built
     * through the constructor.
     */
    public final String getExpiryDate() {
        return expiryDate;
    }

    public final String getGateway() {
        return gateway;
    }

    public final String getPackageBillingPeriod() {
        return packageBillingPeriod;
    }

    public final String getPackageCurrency() {
        return packageCurrency;
    }

    public final String getPackageId() {
        return packageId;
    }

    /**
     * Returns the raw price with no currency attached. Pair it with getPackageCurrency to read the
     * amount correctly.
     */
    public final double getPackagePrice() {
        return packagePrice;
    }

    public final String getPackageType() {
        return packageType;
    }

    public final String getState() {
        return state;
    }

    /**
     * Returns the flag mapped from recurringEnabled. It is the only boolean in this record.
     */
    public final boolean isRecurringEnabled() {
        return isRecurringEnabled;
    }

    /**
     * All twenty reference arguments are checked with checkNotNullParameter in parameter order, so
     * the first null argument is the one named in the exception, and no field is assigned. Empty
     * strings, a price of 0.0 and a negative price pass unchecked, as does the recurring flag,
     * which cannot be null.
     */
    public Subscription(String activationChannel, String activationDate, String chargingMsisdn, ConsentInfo consentInfo, String expiryChannel, String expiryDate, String gateway, String packageBillingPeriod, String packageCurrency, String packageId, double packagePrice, String packageType, String paymentMethod, String platformId, boolean isRecurringEnabled, String renewalDate, String state, String subscriptionFrom, String transactionId, String unsubscriptionDate, String userId, String uuid) {
        Intrinsics.checkNotNullParameter(activationChannel, "activationChannel");
        Intrinsics.checkNotNullParameter(activationDate, "activationDate");
        Intrinsics.checkNotNullParameter(chargingMsisdn, "chargingMsisdn");
        Intrinsics.checkNotNullParameter(consentInfo, "consentInfo");
        Intrinsics.checkNotNullParameter(expiryChannel, "expiryChannel");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(packageBillingPeriod, "packageBillingPeriod");
        Intrinsics.checkNotNullParameter(packageCurrency, "packageCurrency");
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(packageType, "packageType");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(platformId, "platformId");
        Intrinsics.checkNotNullParameter(renewalDate, "renewalDate");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(subscriptionFrom, "subscriptionFrom");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(unsubscriptionDate, "unsubscriptionDate");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.activationChannel = activationChannel;
        this.activationDate = activationDate;
        this.chargingMsisdn = chargingMsisdn;
        this.consentInfo = consentInfo;
        this.expiryChannel = expiryChannel;
        this.expiryDate = expiryDate;
        this.gateway = gateway;
        this.packageBillingPeriod = packageBillingPeriod;
        this.packageCurrency = packageCurrency;
        this.packageId = packageId;
        this.packagePrice = packagePrice;
        this.packageType = packageType;
        this.paymentMethod = paymentMethod;
        this.platformId = platformId;
        this.isRecurringEnabled = isRecurringEnabled;
        this.renewalDate = renewalDate;
        this.state = state;
        this.subscriptionFrom = subscriptionFrom;
        this.transactionId = transactionId;
        this.unsubscriptionDate = unsubscriptionDate;
        this.userId = userId;
        this.uuid = uuid;
    }

    /**
     * References are compared with Intrinsics.areEqual, the price with Double.compare (NaN equals
     * NaN, 0.0 differs from -0.0), and the recurring flag with plain ==. The method returns false
     * at the first mismatch in declared order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Subscription)) return false;
        Subscription subscription = (Subscription) o;
        if (!Intrinsics.areEqual(this.activationChannel, subscription.activationChannel)) return false;
        if (!Intrinsics.areEqual(this.activationDate, subscription.activationDate)) return false;
        if (!Intrinsics.areEqual(this.chargingMsisdn, subscription.chargingMsisdn)) return false;
        if (!Intrinsics.areEqual(this.consentInfo, subscription.consentInfo)) return false;
        if (!Intrinsics.areEqual(this.expiryChannel, subscription.expiryChannel)) return false;
        if (!Intrinsics.areEqual(this.expiryDate, subscription.expiryDate)) return false;
        if (!Intrinsics.areEqual(this.gateway, subscription.gateway)) return false;
        if (!Intrinsics.areEqual(this.packageBillingPeriod, subscription.packageBillingPeriod)) return false;
        if (!Intrinsics.areEqual(this.packageCurrency, subscription.packageCurrency)) return false;
        if (!Intrinsics.areEqual(this.packageId, subscription.packageId)) return false;
        if (Double.compare(this.packagePrice, subscription.packagePrice) != 0) return false;
        if (!Intrinsics.areEqual(this.packageType, subscription.packageType)) return false;
        if (!Intrinsics.areEqual(this.paymentMethod, subscription.paymentMethod)) return false;
        if (!Intrinsics.areEqual(this.platformId, subscription.platformId)) return false;
        if (this.isRecurringEnabled != subscription.isRecurringEnabled) return false;
        if (!Intrinsics.areEqual(this.renewalDate, subscription.renewalDate)) return false;
        if (!Intrinsics.areEqual(this.state, subscription.state)) return false;
        if (!Intrinsics.areEqual(this.subscriptionFrom, subscription.subscriptionFrom)) return false;
        if (!Intrinsics.areEqual(this.transactionId, subscription.transactionId)) return false;
        if (!Intrinsics.areEqual(this.unsubscriptionDate, subscription.unsubscriptionDate)) return false;
        if (!Intrinsics.areEqual(this.userId, subscription.userId)) return false;
        if (!Intrinsics.areEqual(this.uuid, subscription.uuid)) return false;
        return true;
    }

    /**
     * Builds the hash in two stages around the boolean. The first stage folds the fourteen fields
     * from activationChannel through platformId as h = h * 31 + fieldHash, then multiplies by 31
     * once more. Reference fields are dereferenced directly, relying on the constructor's checks.
     */
    @Override
    public int hashCode() {
        int hash = (((((((((((((this.activationChannel.hashCode() * 31 + this.activationDate.hashCode()) * 31 + this.chargingMsisdn.hashCode()) * 31 + this.consentInfo.hashCode()) * 31 + this.expiryChannel.hashCode()) * 31 + this.expiryDate.hashCode()) * 31 + this.gateway.hashCode()) * 31 + this.packageBillingPeriod.hashCode()) * 31 + this.packageCurrency.hashCode()) * 31 + this.packageId.hashCode()) * 31 + Double.hashCode(this.packagePrice)) * 31 + this.packageType.hashCode()) * 31 + this.paymentMethod.hashCode()) * 31 + this.platformId.hashCode()) * 31;
        // The recurring flag adds 1 or 0 after that trailing * 31, so the chain stays unbroken. If
        // the first stage folds to h, for example, the running value becomes h * 31 + 1 when the
        // flag is on and h * 31 when it is off.
        int recurringHash = this.isRecurringEnabled ? 1 : 0;
        // The last seven strings, renewalDate through uuid, continue the same fold, and int
        // overflow wraps silently. Any field added to equals must also be added here, or equal
        // objects could get different hashes.
        return (((((((hash + recurringHash) * 31 + this.renewalDate.hashCode()) * 31 + this.state.hashCode()) * 31 + this.subscriptionFrom.hashCode()) * 31 + this.transactionId.hashCode()) * 31 + this.unsubscriptionDate.hashCode()) * 31 + this.userId.hashCode()) * 31 + this.uuid.hashCode();
    }

    /**
     * Lists every field in declared order, including chargingMsisdn and userId. The flag is
     * labelled isRecurringEnabled, after the field, not the JSON key recurringEnabled.
     */
    @Override
    public String toString() {
        return "Subscription(activationChannel=" + this.activationChannel + ", activationDate=" + this.activationDate + ", chargingMsisdn=" + this.chargingMsisdn + ", consentInfo=" + this.consentInfo + ", expiryChannel=" + this.expiryChannel + ", expiryDate=" + this.expiryDate + ", gateway=" + this.gateway + ", packageBillingPeriod=" + this.packageBillingPeriod + ", packageCurrency=" + this.packageCurrency + ", packageId=" + this.packageId + ", packagePrice=" + this.packagePrice + ", packageType=" + this.packageType + ", paymentMethod=" + this.paymentMethod + ", platformId=" + this.platformId + ", isRecurringEnabled=" + this.isRecurringEnabled + ", renewalDate=" + this.renewalDate + ", state=" + this.state + ", subscriptionFrom=" + this.subscriptionFrom + ", transactionId=" + this.transactionId + ", unsubscriptionDate=" + this.unsubscriptionDate + ", userId=" + this.userId + ", uuid=" + this.uuid + ')';
    }
}
