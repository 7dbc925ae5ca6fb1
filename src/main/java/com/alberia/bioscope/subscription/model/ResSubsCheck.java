/*
 * Gson model with one string read from the status key. A missing key leaves it null, which callers
 * must allow for.
 */
package com.alberia.bioscope.subscription.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the data-pack status check.
 */
public class ResSubsCheck {

    @SerializedName("status")
    private String status;

    /**
     * Subscription status text, compared without regard to case by the callers.
     */
    public String getStatus() {
        return status;
    }
}
