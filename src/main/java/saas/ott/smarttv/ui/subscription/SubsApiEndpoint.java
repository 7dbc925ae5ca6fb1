/*
 * Declares the subscription HTTP calls as a Retrofit service. They cover package and TVOD lookups,
 * subscription status, in-app purchase, coupons, consent, unsubscribe, removal, payment gateways
 * and invoice history. Retrofit generates the implementation, and each method only builds a Call
 * that sends nothing until the caller executes or enqueues it. Each path starts with a slash, so
 * it resolves from the host of the base URL.
 */
package saas.ott.smarttv.ui.subscription;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import saas.ott.smarttv.ui.subscription.model.ConsentUrlRqb;
import saas.ott.smarttv.ui.subscription.model.CouponRedeemRqb;
import saas.ott.smarttv.ui.subscription.model.CouponRsp;
import saas.ott.smarttv.ui.subscription.model.GPlaySubscribeRqb;
import saas.ott.smarttv.ui.subscription.model.PackageListRsp;
import saas.ott.smarttv.ui.subscription.model.PaymentHistoryRsp;
import saas.ott.smarttv.ui.subscription.model.RemoveSubsRqb;
import saas.ott.smarttv.ui.subscription.model.SubsInfoRsp;
import saas.ott.smarttv.ui.subscription.model.Subscription;
import saas.ott.smarttv.ui.subscription.model.UnsubsRqb;
import saas.ott.smarttv.ui.subscription.model.tvodListRsp;

public interface SubsApiEndpoint {

    /**
     * Retrofit leaves out a query parameter whose value is null, so each String filter can be
     * passed as null to skip it. offset and limit are ints and are always sent; for example, 0 and
     * 20 give offset=0&limit=20.
     */
    @GET("/ironman/api/v1/packages")
    Call<PackageListRsp> getPackages(
            @Query("status") String status,
            @Query("packageType") String packageType,
            @Query("packageId") String packageId,
            @Query("contentId") String contentId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("discoverable") String discoverable
    );

    @GET("/subscription/api/v1/subscriptions/status")
    Call<SubsInfoRsp> getSubscriptions();


    @POST("/subscription/api/v1/subscriptions/in-app-purchase")
    Call<Subscription> subscribeWithGooglePlay(@Body GPlaySubscribeRqb gPlaySubscribeRqb);


    @POST("/subscription/api/v1/subscriptions/consent-url")
    Call<Object> getConsentUrl(@Body ConsentUrlRqb consentUrlRqb);


    /**
     * Retrofit percent-encodes sbsId into the path. The reply is typed only as Object, so callers
     * must inspect it themselves.
     */
    @POST("/subscription/api/v1/subscriptions/{subscriptionId}/unsubscribe")
    Call<Object> unsubscribeUser(@Path("subscriptionId") String sbsId, @Body UnsubsRqb unsubsRqb);

    @POST("/subscription/api/v1/subscriptions/free-coupons")
    Call<Subscription> couponRedeem(@Body CouponRedeemRqb couponRedeemRqb);

    @GET("/coupon/api/v1/codes/{couponCode}")
    Call<CouponRsp> couponCheck(@Path("couponCode") String couponCode);

    @GET("/ironman/api/v1/content/user-tvod-content-list")
    Call<tvodListRsp> getUserEligibleTvodContentList();

    @GET("/payment/api/v1/payment/gateways?deviceType=ANDROID-MOBILE")
    Call<List<Object>> getGateways(
            @Query("price") double price,
            @Query("currency") String currency,
            @Query("countryCode") String countryCode,
            @Query("singlePayment") Boolean singlePayment
    );

    @GET("/subscription/api/v1/invoices")
    Call<PaymentHistoryRsp> getPaymentHistory(
            @Query("state") String state,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @PATCH("/subscription/api/v1/subscriptions")
    Call<Object> removeSubscription(@Body RemoveSubsRqb removeSubsRqb);




}
