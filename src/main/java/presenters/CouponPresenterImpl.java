/*
 * Redeems a coupon in two backend calls chained by callbacks: checkCoupon returns the packages the
 * code covers, and its success starts redeemCoupon for the first of them. pending always holds the
 * latest SubscriptionRequest, so onDestroy can cancel whichever step is in flight. onDestroy also
 * sets the view to null, so late answers are dropped. A failure in either step ends in
 * onCouponRedeemFailure with the throwable's message.
 */
package presenters;

import android.util.Log;

import java.util.List;
import java.util.UUID;

import contracts.CouponView;
import network.SubscriptionCallback;
import network.SubscriptionRequest;
import payment.SubscriptionPresenter;
import repository.SubscriptionRepository;
import saas.ott.smarttv.ui.subscription.model.CouponRedeemRqb;
import saas.ott.smarttv.ui.subscription.model.CouponRsp;
import saas.ott.smarttv.ui.subscription.model.PackageItem;
import saas.ott.smarttv.ui.subscription.model.Subscription;
import zf.DeviceInfo;

/**
 * Redeems a coupon on the login screen's coupon step: the code is checked first, then redeemed for
 * the first package it applies to. Whether a coupon is good is the backend's decision alone.
 */
public class CouponPresenterImpl implements SubscriptionPresenter {

    private static final String TAG = "CouponPresenter";

    private CouponView view;
    private final SubscriptionRepository repository;
    private final DeviceInfo prefs;
    private SubscriptionRequest pending;

    public CouponPresenterImpl(CouponView view, SubscriptionRepository repository, DeviceInfo prefs) {
        this.view = view;
        this.repository = repository;
        this.prefs = prefs;
    }

    @Override
    public void redeemCoupon(final String couponCode) {
        // couponCode must not be null. It is trimmed for both calls, so " AB12 " is checked and
        // redeemed as "AB12".
        pending = repository.checkCoupon(couponCode.trim(), new SubscriptionCallback<CouponRsp>() {
            @Override
            public void onSuccess(CouponRsp coupon, SubscriptionRequest request) {
                // If the coupon lists no packages, the redemption is still sent, with a null
                // package id.
                redeem(couponCode.trim(), firstPackageId(coupon));
            }

            @Override
            public void onError(Throwable t, SubscriptionRequest request) {
                Log.d(TAG, "coupon check failed: " + request + ": " + t);
                if (view != null) {
                    view.onCouponRedeemFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Each redemption is its own transaction. A redeemed coupon marks the user as subscribed.
     */
    private void redeem(String couponCode, String packageId) {
        // The second argument is a new random UUID each time, so a retried redemption never reuses
        // an id.
        CouponRedeemRqb body = new CouponRedeemRqb(packageId, UUID.randomUUID().toString(), null, couponCode);
        pending = repository.redeemCoupon(body, new SubscriptionCallback<Subscription>() {
            @Override
            public void onSuccess(Subscription subscription, SubscriptionRequest request) {
                // The subscribed status is stored before the view check, so it is set even if the
                // screen was already destroyed.
                prefs.setUserStatus(true);
                if (view != null) {
                    view.onCouponRedeemSuccess(subscription);
                }
            }

            @Override
            public void onError(Throwable t, SubscriptionRequest request) {
                Log.d(TAG, "coupon redeem failed: " + request + ": " + t);
                if (view != null) {
                    view.onCouponRedeemFailure(t.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
        view = null;
    }

    private static String firstPackageId(CouponRsp coupon) {
        List<PackageItem> packages = coupon.getPackages();
        // Returns null for a null or empty list or a null first entry; later packages are never
        // considered.
        return packages != null && !packages.isEmpty() && packages.get(0) != null ? packages.get(0).getId() : null;
    }
}
