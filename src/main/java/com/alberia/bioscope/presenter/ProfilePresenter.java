/*
 * Loads the account's profile and subscription and hands each result to a ProfileView, and on
 * logout resets the stored access token. The two requests start back to back and neither waits for
 * the other, so their callbacks may reach the view in either order, and each fills its own part. A
 * 403 from either request shows the empty-subscription state, and other failures show errorMsg.
 */
package com.alberia.bioscope.presenter;

import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.preferences.PreferencesHelper;
import com.alberia.bioscope.home.view.HomeStatusView;
import com.alberia.bioscope.home.view.ProfileView;
import com.alberia.bioscope.home.repository.ProfileDataSource;

import java.net.HttpURLConnection;

public class ProfilePresenter implements HomeStatusView {

    private final ProfileView view;
    private final ProfileDataSource repository;
    /**
     * Used only by logout, to overwrite the stored access token.
     */
    private final PreferencesHelper preferences;


    public ProfilePresenter(final ProfileView profileView,
                            final ProfileDataSource profileDataSource,
                            final AppPreferencesHelper appPreferencesHelper) {
        view = profileView;
        repository = profileDataSource;
        preferences = appPreferencesHelper;
    }

    @Override
    public void loadAccountInfo() {
        repository.loadProfile((isSuccess, profileInfo, code, errorMsg) -> {
            // view is final and set once, so it is null here only when the presenter was built
            // with a null view.
            if (view == null) {
                return;
            }
            // The flag alone decides success here; the code is checked only on failure, unlike in
            // CategoryPresenter.
            if (isSuccess) {
                view.showProfile(profileInfo);
            } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                view.showSubscriptionEmpty();
            } else {
                view.showProfileError(errorMsg);
            }
        });

        repository.loadSubscription((isSuccess, result, code, errorMsg) -> {
            if (view == null) {
                return;
            }
            if (isSuccess) {
                view.showSubscription(result);
            } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                view.showSubscriptionEmpty();
            } else {
                view.showProfileError(errorMsg);
            }
        });
    }

    @Override
    public void logout() {
        // Puts back the "no token" value (as before any login) before showing the empty
        // subscription state, so the splash screen goes on to login.
        preferences.setUserAccessToken("token_not_set");
        view.showSubscriptionEmpty();
    }
}
