/*
 * Outer JSON envelope whose subscription key holds the Subscription; it has only a getter.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse {

    @SerializedName("subscription")
    private Subscription subscription;

    public Subscription getSubscription() {
        return subscription;
    }

}
