/*
 * Implements the gateway purely by delegation to the two helpers given to the constructor. Session
 * calls go straight to the PreferencesHelper. The user-detect request goes to the ApiHelper, and
 * only when that helper is present.
 */
package com.alberia.bioscope.api;

import com.alberia.bioscope.api.network.ApiHelper;
import com.alberia.bioscope.api.network.ResponseCallback;
import com.alberia.bioscope.subscription.model.UserDetectCallback;
import com.alberia.bioscope.preferences.PreferencesHelper;

public class ApiGatewayImpl implements ApiGateway {
    private ApiHelper apiHelper;
    private PreferencesHelper sessionStorage;

    /**
     * Both collaborators are kept exactly as passed in; nothing in this class creates or replaces
     * them.
     */
    public ApiGatewayImpl(ApiHelper apiHelper, PreferencesHelper sessionStorage) {
        this.apiHelper = apiHelper;
        this.sessionStorage = sessionStorage;
    }

    /*
     * From ApiHelper
     * */
    @Override
    public void getPrivacyPolicy(String token, final ResponseCallback<String> callback) {

    }

    /*
     * From PreferencesHelper
     * */
    @Override
    public void setUserAccessToken(String accessToken) {
        // There is no null check on the session calls, so a null sessionStorage from the
        // constructor throws a NullPointerException on each of them.
        sessionStorage.setUserAccessToken(accessToken);
    }

    @Override
    public void setNormalUpdate(boolean isNormalUpdate) {
        sessionStorage.setNormalUpdate(isNormalUpdate);
    }

    @Override
    public boolean hasUserAccessToken() {
        return sessionStorage.hasUserAccessToken();
    }

    @Override
    public String getUserAccessToken() {
        return sessionStorage.getUserAccessToken();
    }

    /*
     * From ApiHelper
     * */
    @Override
    public void getMsisdnInfo(UserDetectCallback callback) {
        // With a null apiHelper this call does nothing, and the callback is never invoked, so the
        // caller hears neither success nor failure.
        if (apiHelper != null) {
            apiHelper.getMsisdnInfo(callback);
        }
    }
}
