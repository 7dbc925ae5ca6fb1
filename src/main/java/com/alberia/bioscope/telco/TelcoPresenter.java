/*
 * Starts telco detection and reports the outcome to the given TelcoCallback.
 */
package com.alberia.bioscope.telco;

public interface TelcoPresenter {
    void detectTelco(TelcoCallback callback);
}
