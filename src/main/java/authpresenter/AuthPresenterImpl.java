/*
 * Runs the account section. loadProfile fetches the profile and remembers the token, and
 * onAuthAction later uses that token to log out. Both success and failure of the logout end the
 * session through endSession, which clears the token, the stored session and the analytics user.
 * If no logged-in loadProfile has run before a logout, the logout is sent with a null token.
 */
package authpresenter;

import android.util.Log;

import analytics.Analytics;
import auth.AuthPresenter;
import auth.AuthView;
import authdata.AuthRepository;
import network.ApiCallback;
import network.ApiException;
import network.ApiRequest;
import network.EmptyResponse;
import saas.ott.smarttv.ui.home.model.ProfileInfo;
import saas.ott.smarttv.ui.home.model.ProfileRsp;
import session.SessionManager;

/**
 * Profile, login and logout of the settings screen. The token given with the profile request is
 * kept for the logout, which runs after the screen has already cleared the stored session.
 */
public class AuthPresenterImpl implements AuthPresenter {

    private static final String TAG = "AuthPresenterImpl";

    private final AuthView view;
    private final AuthRepository repository;
    private final String clientId;
    private final String deviceId;
    /**
     * Set only by loadProfile, and cleared by endSession or by a loadProfile for a user who is not
     * logged in.
     */
    private String accessToken;

    public AuthPresenterImpl(AuthView view, AuthRepository repository, String clientId, String deviceId) {
        this.view = view;
        this.repository = repository;
        this.clientId = clientId;
        this.deviceId = deviceId;
    }

    /**
     * A token the backend rejects (401) ends the session: it is cleared and the app restarts from
     * the splash screen. Other failures are reported as errors.
     */
    @Override
    public void loadProfile(boolean isLoggedIn, String accessToken) {
        if (!isLoggedIn) {
            // A logged-out state also forgets any token kept from an earlier load.
            this.accessToken = null;
            return;
        }
        this.accessToken = accessToken;
        repository.getProfile(accessToken, new ApiCallback<ProfileRsp>() {
            @Override
            public void onSuccess(ProfileRsp response, ApiRequest request) {
                // A missing embedded part or a missing profile is reported as an error, not passed
                // to the view as null.
                ProfileInfo profile = response.getEmbedded() != null ? response.getEmbedded().getProfileInfo() : null;
                if (profile != null) {
                    view.onProfileLoaded(profile);
                } else {
                    view.onError("No profile in the answer to " + request);
                }
            }

            @Override
            public void onFailure(Throwable t, ApiRequest request) {
                Log.d(TAG, "loadProfile failed: " + request + ": " + t);
                // Only an ApiException marked as unauthorized clears the session; every other
                // failure just shows its message.
                if (t instanceof ApiException && ((ApiException) t).isUnauthorized()) {
                    // The session is cleared before navigating, so the splash screen starts signed
                    // out.
                    SessionManager.clearSession();
                    view.onBackToSplash();
                } else {
                    view.onError(t.getMessage());
                }
            }
        });
    }

    /**
     * A logged-in user is logged out on the backend; whatever it answers, the session ends here
     * too. Anyone else is sent to the login screen.
     */
    @Override
    public void onAuthAction(boolean isLoggedIn) {
        if (!isLoggedIn) {
            view.navigateToLogin();
            return;
        }
        // The loading state is shown before the request, and each of the two callbacks ends with a
        // view call that follows it.
        view.showLoading();
        repository.logout(accessToken, clientId, deviceId, new ApiCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse response, ApiRequest request) {
                endSession();
                view.onLogoutSuccess();
            }

            @Override
            public void onFailure(Throwable t, ApiRequest request) {
                Log.d(TAG, "logout failed: " + request + ": " + t);
                // The local session ends even when the backend call failed, so the user is signed
                // out on the device either way.
                endSession();
                view.onLogoutFailure(t.getMessage());
            }
        });
    }

    /**
     * Forgets the signed-out user: the stored session, and the user later analytics events name.
     */
    private void endSession() {
        // The token is cleared, so a later logout without a new profile load sends no token.
        accessToken = null;
        SessionManager.clearSession();
        Analytics.INSTANCE.reset();
    }
}
