package coupon;

/**
 * Where the coupon screen goes next.
 */
public interface CouponNavigator {

    /**
     * The user goes on without redeeming a coupon.
     */
    void navigateNext();
}
