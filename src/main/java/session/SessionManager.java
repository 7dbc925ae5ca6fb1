/*
 * Process-wide singleton that mixes in-memory session facts with values kept in app preferences.
 * The session id is drawn once per process and the user id lives only in memory. The token, device
 * id, login flag and subscription status go through a new AppInstanceStore on every call, so none
 * of them is cached here. clearSession wipes the store first and then the in-memory user id.
 */
package session;

import java.util.UUID;

import saas.ott.smarttv.MainApplication;
import zf.AppInstanceStore;

/**
 * The running session: whose it is, its id, and the stored tokens and subscription state behind it.
 */
public final class SessionManager {

    public static final SessionManager INSTANCE = new SessionManager();

    /**
     * A random UUID fixed when the class loads. It stays the same until the process ends and
     * differs after a restart.
     */
    private final String sessionId = UUID.randomUUID().toString();
    private String userId;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Built anew on each call over the application instance, so this class never holds a store
     * object.
     */
    private static AppInstanceStore prefs() {
        return new AppInstanceStore(MainApplication.getInstance());
    }

    /**
     * Makes the session belong to the given user (null for nobody).
     */
    public void update(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return prefs().getToken();
    }

    /**
     * The stored token, or "" before one is stored (a fresh start).
     */
    public String getSessionToken() {
        return getToken() != null ? getToken() : "";
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDeviceId() {
        return prefs().getDeviceId();
    }

    public boolean isLoggedIn() {
        return prefs().isLoggedIn();
    }

    public void onSubscriptionSucceeded() {
        prefs().setUserStatus(true);
    }

    public void onSubscriptionFailed() {
        prefs().setUserStatus(false);
    }

    /**
     * Signs the user out of this session and the stored preferences.
     */
    public static void clearSession() {
        prefs().clearSession();
        // The method is static, so it reaches the user id through INSTANCE.
        INSTANCE.userId = null;
    }
}
