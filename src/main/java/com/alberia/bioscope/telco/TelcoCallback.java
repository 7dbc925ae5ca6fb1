/*
 * Receives the result of a telco check: onResult with whether the user is subscribed, or onError
 * with a reason string.
 */
package com.alberia.bioscope.telco;

public interface TelcoCallback {
    void onResult(boolean isSubscribed);

    void onError(String reason);
}
