/*
 * Enum with one constant, COUPON, the only payment method defined.
 */
package subscription;

/**
 * How a subscription was paid for.
 */
public enum PayMethod {
    COUPON
}
