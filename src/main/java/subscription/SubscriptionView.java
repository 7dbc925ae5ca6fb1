/*
 * Callbacks the coupon flow drives: one failure for the check step, success or failure for the
 * redeem step, and a general message callback.
 */
package subscription;

import saas.ott.smarttv.ui.subscription.model.Subscription;
import view.BaseView;

/**
 * Screen side of redeeming a coupon.
 */
public interface SubscriptionView extends BaseView {

    /**
     * The backend did not accept the coupon code (unknown, used up or expired).
     */
    void onCouponCheckFailure(String msg);

    void onCouponRedeemSuccess(Subscription subscription);

    void onCouponRedeemFailure(String msg);

    void onSubscriptionMessage(String msg);
}
