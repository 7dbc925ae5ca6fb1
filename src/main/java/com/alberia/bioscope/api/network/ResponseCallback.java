/*
 * Generic result callback: each request ends in either one success value or one Throwable.
 */
package com.alberia.bioscope.api.network;

public interface ResponseCallback <T>{
    void onSuccess(T resObj);
    void onError (Throwable t);
}
