/*
 * Checks whether a user is signed in by building a new AppInstanceStore on the application
 * instance for each call. Nothing is cached, so the answer always follows the store.
 */
package auth;

import saas.ott.smarttv.MainApplication;
import zf.AppInstanceStore;

/**
 * Whether the app is used by a signed-in user.
 */
public final class UserSession {

    private UserSession() {
    }

    /** True when a user is signed in (not an anonymous viewer). */
    public static boolean isAuthenticated() {
        return new AppInstanceStore(MainApplication.getInstance()).isLoggedIn();
    }
}
