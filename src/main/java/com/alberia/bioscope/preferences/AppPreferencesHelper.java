/*
 * Stores and reads login and locale values in one SharedPreferences file through
 * SharedPreferencesManager: the access token, a country code, a user id and an update flag. The
 * token uses a sentinel default, so "no token" is told apart without null. Each write commits
 * before its setter returns.
 */
package com.alberia.bioscope.preferences;

import android.content.Context;
import android.util.Log;

public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * Each helper builds its own manager, but all use the same file name. Android returns one
     * shared SharedPreferences instance per name within a process, so separate helpers see each
     * other's writes.
     */
    private SharedPreferencesManager preferences;

    public AppPreferencesHelper(Context context) {
        preferences = new SharedPreferencesManager(context);
    }

    /**
     * Returns null until setCountryCode has stored a value.
     */
    public String getCountryCode() {
        return preferences.getString("KEY_COUNTRY_CODE", null);
    }

    @Override
    public void setUserAccessToken(String userAccessToken) {
        // Logs only the method name, never the token value.
        Log.d("AppPreferencesHelper", "setUserAccessToken");
        preferences.putString("user_access_token", userAccessToken);
    }

    @Override
    public void setNormalUpdate(boolean isNormalUpdate) {
        preferences.putBoolean("Normal Update", isNormalUpdate);
    }

    @Override
    public boolean hasUserAccessToken() {
        // Before any token is stored, the read returns the default "token_not_set", so this gives
        // false. After storing "abc" it gives true. Passing null to setUserAccessToken removes the
        // key, because Editor.putString treats null as remove, and this returns to false.
        return !"token_not_set".equals(preferences.getString("user_access_token", "token_not_set"));
    }

    @Override
    public String getUserAccessToken() {
        // Returns "token_not_set" rather than null when nothing is stored, so check
        // hasUserAccessToken first.
        return preferences.getString("user_access_token", "token_not_set");
    }

    public String getUserBongoId() {
        return preferences.getString("KEY_USER_BONGO_ID", null);
    }

    public void setCountryCode(String countryCode) {
        preferences.putString("KEY_COUNTRY_CODE", countryCode);
    }

    public void setUserBongoId(String userBongoId) {
        preferences.putString("KEY_USER_BONGO_ID", userBongoId);
    }
}
