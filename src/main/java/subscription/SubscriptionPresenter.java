package subscription;

/**
 * Subscribing from the settings screen.
 */
public interface SubscriptionPresenter {

    /**
     * Checks the coupon code, then redeems it for the package it applies to.
     */
    void redeemCoupon(String couponCode);
}
