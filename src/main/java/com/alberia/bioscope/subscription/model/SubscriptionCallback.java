package com.alberia.bioscope.subscription.model;

/**
 * Steps of the subscription flow. onPinVerified receives the PIN, while the first two steps
 * receive the msisdn.
 */
public interface SubscriptionCallback {
    void onMsisdnSubmitted(String msisdn);

    void onPinRequested(String msisdn);

    void onPinVerified(String pin);

    void onSubscriptionFailed(String error);
}
