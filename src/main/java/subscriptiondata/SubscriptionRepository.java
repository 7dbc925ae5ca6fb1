/*
 * Stateless layer that creates a SubsApiEndpoint through ApiClient for each call and hands the
 * resulting call to ApiRequest.send along with the caller's callback. Since it holds no state, one
 * instance can serve several presenters. Results arrive only through the ApiCallback passed in.
 */
package subscriptiondata;

import network.ApiCallback;
import network.ApiClient;
import network.ApiRequest;
import saas.ott.smarttv.ui.subscription.SubsApiEndpoint;
import saas.ott.smarttv.ui.subscription.model.CouponRedeemRqb;
import saas.ott.smarttv.ui.subscription.model.CouponRsp;
import saas.ott.smarttv.ui.subscription.model.SubsInfoRsp;
import saas.ott.smarttv.ui.subscription.model.Subscription;
import saas.ott.smarttv.ui.subscription.model.tvodListRsp;

/**
 * Backend calls of the user's subscriptions and coupons.
 */
public class SubscriptionRepository {

    /**
     * The user's subscriptions and their status.
     */
    public void getSubscriptionInfo(ApiCallback<SubsInfoRsp> callback) {
        ApiRequest.send(ApiClient.create(SubsApiEndpoint.class).getSubscriptions(), callback);
    }

    /**
     * The TVOD content the user has bought.
     */
    public void getTvodList(ApiCallback<tvodListRsp> callback) {
        ApiRequest.send(ApiClient.create(SubsApiEndpoint.class).getUserEligibleTvodContentList(), callback);
    }

    /**
     * The code goes to the endpoint as given. The answer lists the packages the coupon applies to,
     * which the coupon presenter reads.
     */
    public void checkCoupon(String couponCode, ApiCallback<CouponRsp> callback) {
        ApiRequest.send(ApiClient.create(SubsApiEndpoint.class).couponCheck(couponCode), callback);
    }

    /**
     * The caller builds the body with the package, a transaction id and the code. This method
     * sends it unchanged.
     */
    public void redeemCoupon(CouponRedeemRqb body, ApiCallback<Subscription> callback) {
        ApiRequest.send(ApiClient.create(SubsApiEndpoint.class).couponRedeem(body), callback);
    }
}
