/*
 * Events the login screens raise on their host: completion, skipping, switching between the
 * landing and tab screens, and errors.
 */
package xg;

/**
 * What the login screens tell their host activity: the user logged in, skipped, asked for another
 * login screen, or a login failed.
 */
public interface LoginCallbacks {

    /**
     * The user is logged in (or has finished the step after login); the app starts again.
     */
    void onLoginComplete();

    /**
     * The user asked for the login options (code, QR and phone tabs).
     */
    void onShowTabLogin();

    /**
     * A failed login, with the message to show.
     */
    void onLoginError(String message);

    /**
     * The user goes on without logging in.
     */
    void onSkipLogin();

    /**
     * Back to the login landing screen.
     */
    void onShowLoginFragment();
}
