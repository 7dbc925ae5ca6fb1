package auth;

/**
 * Account actions of the settings screen.
 */
public interface AuthPresenter {

    /**
     * Loads the signed-in user's profile; nothing is loaded for a user who is not logged in.
     */
    void loadProfile(boolean isLoggedIn, String accessToken);

    /**
     * The login button: a logged-in user is logged out, anyone else is sent to the login screen.
     */
    void onAuthAction(boolean isLoggedIn);
}
