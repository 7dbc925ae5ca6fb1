/*
 * Two-step coupon flow over SubscriptionRepository. The answer of checkCoupon supplies the
 * package, and only a successful check starts redeem with the same code. Each step reports its own
 * failure to the view. A successful redeem records the subscribed status in DeviceInfo before
 * telling the view.
 */
package subscriptionpresenter;

import android.util.Log;

import java.util.List;
import java.util.UUID;

import network.ApiCallback;
import network.ApiRequest;
import saas.ott.smarttv.ui.subscription.model.CouponRedeemRqb;
import saas.ott.smarttv.ui.subscription.model.CouponRsp;
import saas.ott.smarttv.ui.subscription.model.PackageItem;
import saas.ott.smarttv.ui.subscription.model.Subscription;
import subscription.SubscriptionPresenter;
import subscription.SubscriptionView;
import subscriptiondata.SubscriptionRepository;
import zf.DeviceInfo;

/**
 * Redeems coupons: the code is checked first, then redeemed for the first package it applies to.
 * Whether a coupon is good is the backend's decision alone.
 */
public class SubscriptionPresenterImpl implements SubscriptionPresenter {

    private static final String TAG = "SubscriptionPresenter";

    private final SubscriptionView view;
    private final SubscriptionRepository repository;
    /**
     * Used only to store the subscribed status after a redemption.
     */
    private final DeviceInfo prefs;

    public SubscriptionPresenterImpl(SubscriptionView view, SubscriptionRepository repository, DeviceInfo prefs) {
        this.view = view;
        this.repository = repository;
        this.prefs = prefs;
    }

    @Override
    public void redeemCoupon(final String couponCode) {
        repository.checkCoupon(couponCode, new ApiCallback<CouponRsp>() {
            @Override
            public void onSuccess(CouponRsp coupon, ApiRequest request) {
                // The package id is null when the coupon lists no usable first package, and the
                // redeem request is sent with that null.
                redeem(couponCode, firstPackageId(coupon));
            }

            @Override
            public void onFailure(Throwable t, ApiRequest request) {
                Log.d(TAG, "coupon check failed: " + request + ": " + t);
                view.onCouponCheckFailure(t.getMessage());
            }
        });
    }

    /**
     * Each redemption is its own transaction. A redeemed coupon marks the user as subscribed.
     */
    private void redeem(String couponCode, String packageId) {
        // The UUID is drawn per call, so redeeming the same code twice sends two different ids.
        // The third argument is always null here.
        CouponRedeemRqb body = new CouponRedeemRqb(packageId, UUID.randomUUID().toString(), null, couponCode);
        repository.redeemCoupon(body, new ApiCallback<Subscription>() {
            @Override
            public void onSuccess(Subscription subscription, ApiRequest request) {
                // The status is stored first, so it is already set when onCouponRedeemSuccess
                // runs.
                prefs.setUserStatus(true);
                view.onCouponRedeemSuccess(subscription);
            }

            @Override
            public void onFailure(Throwable t, ApiRequest request) {
                Log.d(TAG, "coupon redeem failed: " + request + ": " + t);
                view.onCouponRedeemFailure(t.getMessage());
            }
        });
    }

    private static String firstPackageId(CouponRsp coupon) {
        List<PackageItem> packages = coupon.getPackages();
        // Only the first entry is looked at. Example: [null, p2] gives null, and an empty or
        // missing list also gives null.
        return packages != null && !packages.isEmpty() && packages.get(0) != null ? packages.get(0).getId() : null;
    }
}
