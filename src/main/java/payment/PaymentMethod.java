/*
 * Coupon redemption is the one way listed.
 */
package payment;

/**
 * How a subscription is paid for.
 */
public enum PaymentMethod {
    COUPON
}
