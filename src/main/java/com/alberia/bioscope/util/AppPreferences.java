/*
 * Lazily created singleton around the private "BIO_SCOPE_LIVE" SharedPreferences file. It needs
 * BioscopeTvApplication.getInstance() to be available at first use, and it keeps one Editor that
 * every write reuses.
 */
package com.alberia.bioscope.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alberia.bioscope.BioscopeTvApplication;

/**
 * A class to store preferences using SharedPreferences
 */
public class AppPreferences {

    public static AppPreferences appPreferences;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public String prefName = "BIO_SCOPE_LIVE";

    private AppPreferences() {
        preferences = BioscopeTvApplication.getInstance().getSharedPreferences(prefName,
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static AppPreferences getInstance() {
        if (appPreferences == null) {
            appPreferences = new AppPreferences();
        }

        return appPreferences;
    }

    /**
     * Store a String value
     */
    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit() writes to storage before returning, so a value stored here can be read back
        // right away, even from a new SharedPreferences handle.
        editor.commit();
    }
}
