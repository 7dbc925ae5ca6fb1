/*
 * Callback interface with four methods: three for detected values, and onFailedUserDetect carrying
 * the failure message.
 */
package com.alberia.bioscope.subscription.model;

/**
 * Receives what the msisdn lookup detects: the country code, request IP and msisdn, or an error
 * message when the lookup fails.
 */
public interface UserDetectCallback {
    void onGetMsisdn(String msisdn);

    void onGetIp(String requestIp);

    void onFailedUserDetect(String error);

    void onGetCountryCode(String countryCode);
}
