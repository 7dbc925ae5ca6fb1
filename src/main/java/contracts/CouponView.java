/*
 * Success brings the new subscription, and failure brings a message to show.
 */
package contracts;

import saas.ott.smarttv.ui.subscription.model.Subscription;

/**
 * A screen told how a coupon redemption ended.
 */
public interface CouponView {

    void onCouponRedeemSuccess(Subscription subscription);

    void onCouponRedeemFailure(String msg);
}
