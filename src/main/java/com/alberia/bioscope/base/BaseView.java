/*
 * Callbacks a presenter drives on its screen: navigation, token refresh, errors, loading indicator
 * and user-detection results.
 */
package com.alberia.bioscope.base;

public interface BaseView
{
    void navigateToHome();
    void refreshToken();

    void onError(String message);

    void showLoading();

    void hideLoading();

    void onGetIp(String requesterIp);

    void onGetCountryCode(String countryCode);

    void onGetMsisdn(String msisdn);

    void onFailedUserDetect(String error);
}
