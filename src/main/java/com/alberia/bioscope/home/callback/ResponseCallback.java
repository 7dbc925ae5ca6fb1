/*
 * Reports the end of a request: a success flag, the data, the HTTP status and a message.
 */
package com.alberia.bioscope.home.callback;

public interface ResponseCallback<T> {

    void onResult(boolean isSuccess, T data, int statusCode, String errorMessage);
}
