/*
 * Contract for anything that checks subscription status and reports the result to a
 * SubscriptionCallback.
 */
package com.alberia.bioscope.paywall;

/**
 * An interface that standardizes how subscription status is checked.
 */
public interface SubscriptionChecker {
    void checkSubscription(SubscriptionCallback callback);
}
