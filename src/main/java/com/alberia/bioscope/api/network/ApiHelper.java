package com.alberia.bioscope.api.network;

import com.alberia.bioscope.subscription.model.SubscriptionCallback;

public interface ApiHelper {
    void getPrivacyPolicy(String token, final ResponseCallback<String> callback);
    void getMsisdnInfo(SubscriptionCallback callback);
}
