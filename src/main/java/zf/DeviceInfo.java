/*
 * Contract for the app's persisted settings and session. AppInstanceStore implements it over
 * shared preferences, and the version check and the login dialog read and write through it. In
 * that implementation several getters are aliases: getAccessToken and getUserToken return
 * getToken, and getDeviceUuid returns getUuid.
 */
package zf;

/**
 * The app's stored preferences: device identity, the signed-in user's tokens and login state,
 * country and language choices.
 */
public interface DeviceInfo {

    String getClientId();

    String getDeviceId();

    String getUuid();

    String getDeviceUuid();

    String getToken();

    void setToken(String token);

    String getAccessToken();

    void setAccessToken(String token);

    String getUserToken();

    void setRefreshToken(String refreshToken);

    String getUserId();

    void setGuest(boolean guest);

    void setLoginType(String loginType);

    void setLoginTypeFlag(boolean isGpOtpLogin);

    String getMsisdn();

    void setMsisdn(String msisdn);

    void setUserStatus(boolean subscribed);

    boolean isSubscriptionActive();

    boolean isLoggedIn();

    boolean isLoginExpired();

    void clearLoginInfo();

    void clearSession();

    void setCountryCode(String countryCode);

    void setCountryCodeMissing(boolean missing);

    void setLanguage(String language);

    String getSubtitleLanguage();

    void setSubtitleLanguage(String language);

    String getThemeJson();

    void setThemeJson(String json);

    /**
     * The app's HTTP client, from which the backend's endpoints are made.
     */
    default ec.AppContainer getApiService() {
        // The default ignores the instance and returns the container held by the application.
        return saas.ott.smarttv.MainApplication.getAppContainer();
    }
}
