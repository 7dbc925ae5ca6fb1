package com.alberia.bioscope.base;

/**
 * Callbacks a presenter uses to drive a screen. BaseActivity implements all of them.
 */
public interface BaseView
{
    void navigateToHome2();
    void refreshToken2();

    void onError2(String message);

    void showLoading2();

    void hideLoading2();

    void onGetIp2(String requesterIp);

    void onGetCountryCode2(String countryCode);

    void onGetMsisdn2(String msisdn);

    void onFailedUserDetect2(String error);
}
