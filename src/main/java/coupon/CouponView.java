package coupon;

import saas.ott.smarttv.ui.subscription.model.Subscription;

/**
 * A screen where the user redeems a coupon code.
 */
public interface CouponView {

    /**
     * The coupon was redeemed; this is the user's new subscription.
     */
    void onCouponRedeemSuccess(Subscription subscription);

    /**
     * The coupon was refused (unknown, used up or expired), with the backend's reason.
     */
    void onCouponRedeemFailure(String msg);
}
