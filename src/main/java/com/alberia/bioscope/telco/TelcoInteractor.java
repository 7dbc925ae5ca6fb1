/*
 * Runs a telco check for a keyword and reports the outcome through a TelcoCallback.
 */
package com.alberia.bioscope.telco;

public interface TelcoInteractor {
    void checkUserTelco(String keyword, TelcoCallback callback);
}
