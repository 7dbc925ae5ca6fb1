/*
 * Wraps one private SharedPreferences file and a single Editor that every put reuses, and each put
 * commits immediately.
 */
package com.alberia.bioscope.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Field initializers run before the constructor body, so this name is already set when the
     * constructor opens the file.
     */
    public String prefsName = "BIO_SCOPE_LIVE";

    public SharedPreferencesManager(Context context) {
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes to disk synchronously on the calling thread before returning, and
        // putString below does the same.
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }


}
