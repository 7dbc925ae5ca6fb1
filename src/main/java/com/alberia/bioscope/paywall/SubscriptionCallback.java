/*
 * Receives the result of a subscription check: either a subscribed flag with a from string, or an
 * error message.
 */
package com.alberia.bioscope.paywall;

/**
 * A generic callback interface for subscription checks.
 */
public interface SubscriptionCallback {
    void onSubscriptionChecked(String from, boolean isSubscribed);
    void onSubscriptionError(String message);
}
