/*
 * Contract for storing and checking the user access token and an update flag. AppPreferencesHelper
 * implements it over SharedPreferences.
 */
package com.alberia.bioscope.preferences;

public interface PreferencesHelper {
    void setUserAccessToken(String userAccessToken);

    void setNormalUpdate(boolean isNormalUpdate);

    boolean hasUserAccessToken();

    String getUserAccessToken();
}
