/*
 * Each method builds a SubsApiEndpoint call and passes it to send, which wraps it in a
 * SubscriptionRequest, enqueues it and returns that request at once. The callback gets the same
 * request object with the answer or error, so a caller can match answers to the requests it holds.
 */
package repository;

import network.ApiClient;
import network.ApiException;
import network.SubscriptionCallback;
import network.SubscriptionRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.ui.subscription.SubsApiEndpoint;
import saas.ott.smarttv.ui.subscription.model.CouponRedeemRqb;
import saas.ott.smarttv.ui.subscription.model.CouponRsp;
import saas.ott.smarttv.ui.subscription.model.SubsInfoRsp;
import saas.ott.smarttv.ui.subscription.model.Subscription;

/**
 * Backend calls of the signed-in user's subscriptions and coupons. Answers arrive on the main
 * thread; a cancelled request is not answered.
 */
public class SubscriptionRepository {

    /**
     * The user's subscriptions and their status.
     */
    public SubscriptionRequest fetchSubscriptionInfo(SubscriptionCallback<SubsInfoRsp> callback) {
        return send(ApiClient.create(SubsApiEndpoint.class).getSubscriptions(), callback);
    }

    /**
     * The coupon with this code and the packages it applies to; an unknown code is refused.
     */
    public SubscriptionRequest checkCoupon(String couponCode, SubscriptionCallback<CouponRsp> callback) {
        return send(ApiClient.create(SubsApiEndpoint.class).couponCheck(couponCode), callback);
    }

    /**
     * Redeems a coupon for a package; the answer is the user's new subscription.
     */
    public SubscriptionRequest redeemCoupon(CouponRedeemRqb body, SubscriptionCallback<Subscription> callback) {
        return send(ApiClient.create(SubsApiEndpoint.class).couponRedeem(body), callback);
    }

    private static <T> SubscriptionRequest send(Call<T> call, final SubscriptionCallback<T> callback) {
        final SubscriptionRequest request = new SubscriptionRequest(call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // A 2xx answer with an empty body counts as an error and goes through
                // ApiException.from, like a refused status.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body(), request);
                } else {
                    callback.onError(ApiException.from(response), request);
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // Failures from a call that was not cancelled reach onError with the raw throwable
                // rather than an ApiException, so onError receives both kinds.
                if (!c.isCanceled()) {
                    callback.onError(t, request);
                }
            }
        });
        // Returned before any answer, so the caller holds the request while the call runs.
        return request;
    }
}
