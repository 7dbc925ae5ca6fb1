/*
 * Keeps device identity, the user's tokens and login state, and the country, language, subtitle
 * and theme choices in one private shared-preferences file. Identity ids are read from the
 * platform or made once. Every setter writes through apply, so later reads see the value at once
 * while the disk write happens in the background. Login state is spread over several keys:
 * isLoggedIn and isLoginExpired combine the token, the guest flag and the login type. getUserId
 * and the expiry check read claims decoded from the token itself.
 */
package zf;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import org.json.JSONObject;

import java.util.UUID;

import di.AppConfig;

/**
 * DeviceInfo kept in the app's shared preferences.
 */
public class AppInstanceStore implements DeviceInfo {

    private static final String PREFS = "app_prefs";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_GUEST = "guest";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_GP_OTP_LOGIN = "gp_otp_login";
    private static final String KEY_MSISDN = "msisdn";
    private static final String KEY_USER_STATUS = "user_status";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_COUNTRY_CODE_MISSING = "country_code_missing";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_SUBTITLE_LANGUAGE = "subtitle_language";
    private static final String KEY_APP_INSTANCE_ID = "app_instance_id";
    private static final String KEY_THEME = "theme";
    /**
     * The stored login type that means no real login, and also the value assumed when none is
     * stored.
     */
    private static final String ANONYMOUS = "TYPE_ANONYMOUS";

    private final Context context;
    private final SharedPreferences prefs;

    public AppInstanceStore(Context context) {
        // The application context is kept so that the store does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveAppInstanceId(String appInstanceId) {
        prefs.edit().putString(KEY_APP_INSTANCE_ID, appInstanceId).apply();
    }

    @Override
    public String getClientId() {
        return AppConfig.getClientId();
    }

    @Override
    public String getDeviceId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to the installation uuid when the platform gives no Android id.
        return androidId != null ? androidId : getUuid();
    }

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    @Override
    public String getUuid() {
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    @Override
    public String getDeviceUuid() {
        return getUuid();
    }

    @Override
    public String getToken() {
        return prefs.getString(KEY_TOKEN, null);
    }

    @Override
    public void setToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    @Override
    public String getAccessToken() {
        return getToken();
    }

    @Override
    public void setAccessToken(String token) {
        // Setting an access token also marks the user as not a guest, which isLoggedIn needs;
        // setToken leaves the guest flag as it was.
        prefs.edit().putString(KEY_TOKEN, token).putBoolean(KEY_GUEST, false).apply();
    }

    @Override
    public String getUserToken() {
        return getToken();
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        prefs.edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply();
    }

    /**
     * The user id is the subject of the stored token, or null when there is none.
     */
    @Override
    public String getUserId() {
        JSONObject claims = tokenClaims();
        // A null token or one that is not three dot-separated parts gives no claims and so a null
        // id.
        return claims != null && claims.has("sub") ? claims.optString("sub") : null;
    }

    @Override
    public void setGuest(boolean guest) {
        prefs.edit().putBoolean(KEY_GUEST, guest).apply();
    }

    @Override
    public void setLoginType(String loginType) {
        prefs.edit().putString(KEY_LOGIN_TYPE, loginType).apply();
    }

    @Override
    public void setLoginTypeFlag(boolean isGpOtpLogin) {
        // Always stores the login type OTP, whatever the flag, so even false leaves isLoggedIn
        // able to pass.
        prefs.edit().putBoolean(KEY_GP_OTP_LOGIN, isGpOtpLogin).putString(KEY_LOGIN_TYPE, "OTP").apply();
    }

    @Override
    public String getMsisdn() {
        return prefs.getString(KEY_MSISDN, null);
    }

    @Override
    public void setMsisdn(String msisdn) {
        prefs.edit().putString(KEY_MSISDN, msisdn).apply();
    }

    @Override
    public void setUserStatus(boolean subscribed) {
        prefs.edit().putBoolean(KEY_USER_STATUS, subscribed).apply();
    }

    @Override
    public boolean isSubscriptionActive() {
        // False until a subscription state has been stored.
        return prefs.getBoolean(KEY_USER_STATUS, false);
    }

    /**
     * A user is logged in when a token is stored that is not a guest's or an anonymous one.
     */
    @Override
    public boolean isLoggedIn() {
        String token = getToken();
        // Example: setAccessToken("t") alone clears the guest flag but stores no login type, so
        // the type defaults to TYPE_ANONYMOUS and the result is false. A following
        // setLoginType("OTP") makes it true. A missing guest flag counts as guest.
        return token != null && !token.isEmpty() && !prefs.getBoolean(KEY_GUEST, true)
                && !ANONYMOUS.equals(prefs.getString(KEY_LOGIN_TYPE, ANONYMOUS));
    }

    /**
     * True for a logged-in user whose token carries an expiry time ("exp", in seconds) that has
     * passed.
     */
    @Override
    public boolean isLoginExpired() {
        JSONObject claims = tokenClaims();
        return isLoggedIn() && claims != null && claims.has("exp")
                && claims.optLong("exp") * 1000L < System.currentTimeMillis();
    }

    @Override
    public void clearLoginInfo() {
        // Device ids, msisdn, subscription state, country, language and theme stay. With the guest
        // flag and login type gone, isLoggedIn is false afterwards.
        prefs.edit().remove(KEY_TOKEN).remove(KEY_REFRESH_TOKEN).remove(KEY_LOGIN_TYPE)
                .remove(KEY_GP_OTP_LOGIN).remove(KEY_GUEST).apply();
    }

    /**
     * Signs the user out: tokens, login type, msisdn and subscription state are removed.
     */
    @Override
    public void clearSession() {
        clearLoginInfo();
        // A second apply after clearLoginInfo's; both edits reach the in-memory preferences before
        // this method returns.
        prefs.edit().remove(KEY_MSISDN).remove(KEY_USER_STATUS).apply();
    }

    @Override
    public void setCountryCode(String countryCode) {
        prefs.edit().putString(KEY_COUNTRY_CODE, countryCode).apply();
    }

    public String getCountryCode() {
        return prefs.getString(KEY_COUNTRY_CODE, "");
    }

    @Override
    public void setCountryCodeMissing(boolean missing) {
        prefs.edit().putBoolean(KEY_COUNTRY_CODE_MISSING, missing).apply();
    }

    @Override
    public void setLanguage(String language) {
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public String getLanguage() {
        // English is assumed until a language is stored.
        return prefs.getString(KEY_LANGUAGE, "en");
    }

    @Override
    public String getSubtitleLanguage() {
        return prefs.getString(KEY_SUBTITLE_LANGUAGE, null);
    }

    @Override
    public void setSubtitleLanguage(String language) {
        prefs.edit().putString(KEY_SUBTITLE_LANGUAGE, language).apply();
    }

    @Override
    public String getThemeJson() {
        return prefs.getString(KEY_THEME, null);
    }

    @Override
    public void setThemeJson(String json) {
        prefs.edit().putString(KEY_THEME, json).apply();
    }

    /**
     * The claims of the stored token when it is a JWT ("header.payload.signature"), else null.
     */
    private JSONObject tokenClaims() {
        String token = getToken();
        // A null token is treated as having no parts. "a.b.c" splits into three and goes on;
        // anything else returns null.
        String[] parts = token != null ? token.split("\\.") : new String[0];
        if (parts.length != 3) {
            return null;
        }
        try {
            // The payload is URL-safe Base64 without padding or line breaks; a bad encoding or a
            // payload that is not JSON lands in the catch and gives null.
            return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The underlying preferences, for keys kept outside DeviceInfo (the player's brightness).
     */
    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * A new editor on the preferences; the caller commits or applies it.
     */
    public SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }
}
