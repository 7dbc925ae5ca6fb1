package payment;

/**
 * Subscribing from a screen: redeeming a coupon code.
 */
public interface SubscriptionPresenter {

    /**
     * Checks the coupon code, then redeems it for the package it applies to.
     */
    void redeemCoupon(String couponCode);

    /**
     * The screen is gone: pending requests are dropped and nothing more is reported.
     */
    void onDestroy();
}
