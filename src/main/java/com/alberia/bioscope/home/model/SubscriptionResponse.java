package com.alberia.bioscope.home.model;

import com.google.gson.u.c_2;

/**
 * Holds one subscription. There is no setter, and getSubscription returns null until the field is
 * filled.
 */
public class SubscriptionResponse {

    @c_2("subscription")
    private Subscription subscription;

    public Subscription getSubscription() {
        return subscription;
    }

}
