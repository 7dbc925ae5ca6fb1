package presenter;

import com.alberia.bioscope.R;

import login.OtpLoginCallbacks;
import repository.GpOtpRequestHelper;
import repository.OtpRequestHelper;
import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.home.model.ProfileInfo;
import session.SessionManager;

/**
 * Checks the login of this TV for the phone login screen.
 */
public class GpOtpPresenter {

    private final OtpLoginCallbacks callbacks;
    private final GpOtpRequestHelper requestHelper;

    public GpOtpPresenter(OtpLoginCallbacks callbacks, GpOtpRequestHelper requestHelper) {
        this.callbacks = callbacks;
        this.requestHelper = requestHelper;
    }

    /**
     * A TV whose stored token the backend still accepts is signed in (onDeviceLoginValid). Without a
     * stored login, or with one the backend refuses, the user has to log in again (onApiError).
     */
    public void checkDeviceLogin() {
        SessionManager session = SessionManager.getInstance();
        if (!session.isLoggedIn()) {
            callbacks.onApiError(new BaseErrorRes.ErrorResBuilder()
                    .withMessage(MainApplication.getInstance().getString(R.string.invalid_credentials)).build());
            return;
        }
        requestHelper.loadProfile(session.getToken(), new OtpRequestHelper.Callback<ProfileInfo>() {
            @Override
            public void onSuccess(ProfileInfo profile) {
                callbacks.onDeviceLoginValid();
            }

            @Override
            public void onError(BaseErrorRes error) {
                callbacks.onApiError(error);
            }
        });
    }
}
