/*
 * Immutable value object set wholly by its constructor and read only through toString. toString
 * prints every field as name=value, nulls included.
 */
package trackerevent;

/**
 * Analytics event of a subscription bought: the package, how it was paid and, where known, the
 * price, the coupon and the reason of a failure.
 */
public class SubscriptionEvent {

    private final String packageName;
    private final String packageType;
    private final String packageId;
    private final String paymentGateway;
    /**
     * Boxed, so an unknown price can be null and prints as null rather than as 0.
     */
    private final Double price;
    private final String currency;
    private final String couponCode;
    private final String failureReason;

    /**
     * Performs no checks: any argument may be null and is stored as given.
     */
    public SubscriptionEvent(String packageName, String packageType, String packageId, String paymentGateway,
            Double price, String currency, String couponCode, String failureReason) {
        this.packageName = packageName;
        this.packageType = packageType;
        this.packageId = packageId;
        this.paymentGateway = paymentGateway;
        this.price = price;
        this.currency = currency;
        this.couponCode = couponCode;
        this.failureReason = failureReason;
    }

    @Override
    public String toString() {
        return "SubscriptionEvent(packageName=" + packageName + ", packageType=" + packageType + ", packageId="
                + packageId + ", paymentGateway=" + paymentGateway + ", price=" + price + ", currency=" + currency
                + ", couponCode=" + couponCode + ", failureReason=" + failureReason + ')';
    }
}
