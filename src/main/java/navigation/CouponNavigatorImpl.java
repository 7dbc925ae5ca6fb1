/*
 * Sends the coupon screen's next step to the hosting fragment when that fragment is a
 * SubscriptionView.
 */
package navigation;

import androidx.fragment.app.Fragment;

import coupon.CouponNavigator;
import payment.SubscriptionView;

/**
 * Leaves the coupon screen: going on without a coupon dismisses the offer, which ends the screen's
 * step.
 */
public class CouponNavigatorImpl implements CouponNavigator {

    private final Fragment fragment;

    public CouponNavigatorImpl(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void navigateNext() {
        // A fragment of another type, or one no longer added, gets no callback.
        if (fragment instanceof SubscriptionView && fragment.isAdded()) {
            ((SubscriptionView) fragment).onDismissed();
        }
    }
}
