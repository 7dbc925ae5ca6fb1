/*
 * Callbacks through which the account presenter reports a loaded profile, navigation to login and
 * the outcome of a logout, on top of BaseView's own methods.
 */
package auth;

import saas.ott.smarttv.ui.home.model.ProfileInfo;
import view.BaseView;

/**
 * Screen side of the account actions: the profile, login and logout.
 */
public interface AuthView extends BaseView {

    void onProfileLoaded(ProfileInfo profile);

    void navigateToLogin();

    void onLogoutSuccess();

    void onLogoutFailure(String msg);

    /**
     * The backend no longer accepts the session: the app restarts from the splash screen.
     */
    void onBackToSplash();
}
