/*
 * Carries a user's subscription state as read from JSON: the package, its price and currency, the
 * payment source, dates and several yes/no flags. Values are stored as received, with one
 * exception: getCurrencySymbol substitutes a fallback symbol when none was sent. Most flags are
 * primitive booleans, so a missing key reads as false. The coupon flag is a Boolean and can be
 * null.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

public class Subscription {

    @SerializedName("currency")
    private String currency;
    /**
     * The JSON key is symbol, not currencySymbol, so renaming the field is harmless but changing
     * this annotation breaks parsing.
     */
    @SerializedName("symbol")
    private String currencySymbol;
    /**
     * Both dates use the model's FormattedDate type rather than a string, and each is null if its
     * key is missing.
     */
    @SerializedName("currentDate")
    private FormattedDate currentDate;
    @SerializedName("duration")
    private String duration;
    @SerializedName("expiryDate")
    private FormattedDate expiryDate;
    @SerializedName("gatewayName")
    private String gatewayName;
    @SerializedName("hasUserEverSubscribed")
    private boolean hasUserEverSubscribed;
    /**
     * The Boolean wrapper keeps three states: true, false, or null when the key is missing;
     * unboxing a null throws NullPointerException.
     */
    @SerializedName("isCouponApplicableOnPack")
    private Boolean isCouponApplicableOnPack;
    @SerializedName("isAutoRecurring")
    private boolean isAutoRecurring;
    @SerializedName("isUpgradeable")
    private boolean isUpgradeable;
    @SerializedName("keyword")
    private String keyword;
    /**
     * Identifiers are Integer wrappers and may be null; comparing two of them with == tests
     * references, not values, outside the small cached range.
     */
    @SerializedName("packageId")
    private Integer packageId;
    @SerializedName("packageName")
    private String packageName;
    /**
     * Price is held as text, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("subscribedFrom")
    private String subscribedFrom;
    @SerializedName("subscriptionId")
    private Integer subscriptionId;
    @SerializedName("usedCoupon")
    private String usedCoupon;
    @SerializedName("userId")
    private Integer userId;

    public Boolean getCouponApplicableOnPack() {
        return isCouponApplicableOnPack;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        // Falls back to "$" when no symbol was received or null was set, so callers always get a
        // non-null string; a received empty string is returned as is.
        return currencySymbol == null ? "$":currencySymbol;
    }

    public FormattedDate getCurrentDate() {
        return currentDate;
    }

    public String getDuration() {
        return duration;
    }

    public FormattedDate getExpiryDate() {
        return expiryDate;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    /**
     * Getter names keep the field's is/has prefix, as in getHasUserEverSubscribed, rather than the
     * usual isX form used by isUpgradeable.
     */
    public boolean getHasUserEverSubscribed() {
        return hasUserEverSubscribed;
    }

    public boolean getIsAutoRecurring() {
        return isAutoRecurring;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPrice() {
        return price;
    }

    public String getSubscribedFrom() {
        return subscribedFrom;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    public String getUsedCoupon() {
        return usedCoupon;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isUpgradeable() {
        return isUpgradeable;
    }

    public void setCouponApplicableOnPack(Boolean couponApplicableOnPack) {
        isCouponApplicableOnPack = couponApplicableOnPack;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrentDate(FormattedDate currentDate) {
        this.currentDate = currentDate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpiryDate(FormattedDate expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setHasUserEverSubscribed(boolean hasUserEverSubscribed) {
        this.hasUserEverSubscribed = hasUserEverSubscribed;
    }

    public void setIsAutoRecurring(boolean autoRecurring) {
        isAutoRecurring = autoRecurring;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubscribedFrom(String subscribedFrom) {
        this.subscribedFrom = subscribedFrom;
    }

    public void setSubscriptionId(Integer subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUpgradeable(boolean upgradeable) {
        isUpgradeable = upgradeable;
    }

    public void setUsedCoupon(String usedCoupon) {
        this.usedCoupon = usedCoupon;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
