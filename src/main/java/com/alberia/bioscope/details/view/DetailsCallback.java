/*
 * Generic callback that reports a typed result with a success flag and a status, plus a separate
 * readiness signal.
 */
package com.alberia.bioscope.details.view;

public interface DetailsCallback<T> {
    void onResult(boolean success, T result, int statusCode, String statusMessage);

    void onReady();
}
