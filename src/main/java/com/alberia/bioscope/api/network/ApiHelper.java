/*
 * Asynchronous calls for the privacy-policy text and for user detection, each reporting through a
 * callback.
 */
package com.alberia.bioscope.api.network;

import com.alberia.bioscope.subscription.model.UserDetectCallback;

public interface ApiHelper {
    void getPrivacyPolicy(String token, final ResponseCallback<String> callback);
    void getMsisdnInfo(UserDetectCallback callback);
}
