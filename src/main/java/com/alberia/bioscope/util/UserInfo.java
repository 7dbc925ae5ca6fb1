/*
 * Builds an immutable UserInfo on demand from stored preferences. Each getInstance call reads the
 * bongo id afresh and pairs it with AppConstants.platform.
 */
package com.alberia.bioscope.util;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.preferences.AppPreferencesHelper;

/**
 * The signed-in user as the package list asks for it: the platform type the user watches on and
 * the user's bongo id.
 */
public class UserInfo {

    private final String type;
    private final String bongoId;

    private UserInfo(String type, String bongoId) {
        this.type = type;
        this.bongoId = bongoId;
    }

    /**
     * Returns the signed-in user, read from the stored bongo id, or null when no user is stored.
     */
    public static UserInfo getInstance() {
        String bongoId = new AppPreferencesHelper(BioscopeTvApplication.getAppContext()).getUserBongoId();
        // No stored id means no signed-in user, so callers get null rather than an object with a
        // null id.
        if (bongoId == null) {
            return null;
        }
        return new UserInfo(AppConstants.platform, bongoId);
    }

    public String getType() {
        return type;
    }

    public String getBongoId() {
        return bongoId;
    }
}
