/*
 * Drives the two steps of the phone login. requestTokenLogin asks the backend to send a code and
 * reports to OtpLoginView; requestLogin then sends the body with the typed code and reports to
 * OtpLoginCallbacks. The two steps report to different receivers, so a code-sending failure
 * reaches the view while a login failure reaches the callbacks.
 */
package presenter;

import com.alberia.bioscope.auth.LoginType;

import login.OtpLoginCallbacks;
import login.OtpLoginView;
import repository.OtpRequestHelper;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.login.model.MsisdnLoginRequestBody;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;

/**
 * Phone login screen: asks for a code to be sent to the phone number, then sends the typed code
 * and hands the user's token to the screen.
 */
public class OtpLoginPresenter {

    private final OtpLoginCallbacks callbacks;
    private final OtpRequestHelper requestHelper;
    private final OtpLoginView view;

    public OtpLoginPresenter(OtpLoginCallbacks callbacks, OtpRequestHelper requestHelper, OtpLoginView view) {
        this.callbacks = callbacks;
        this.requestHelper = requestHelper;
        this.view = view;
    }

    /**
     * Asks for a code to be sent to the phone number (msisdn), as a token of the given type.
     */
    public void requestTokenLogin(String msisdn, String clientId, String tokenType) {
        requestHelper.sendOtp(msisdn, clientId, tokenType, new OtpRequestHelper.Callback<GpOtpResponse>() {
            @Override
            public void onSuccess(GpOtpResponse otp) {
                // The whole GpOtpResponse goes to the view unread.
                view.onOtpSent(otp);
            }

            @Override
            public void onError(BaseErrorRes error) {
                view.onOtpSendError(error);
            }
        });
    }

    /**
     * Sends the login body for this installation (uuid) and reports the token, or the error.
     */
    public void requestLogin(MsisdnLoginRequestBody request, String uuid) {
        // The caller's request body is changed in place: its uuid is overwritten before it is
        // sent.
        request.setUuid(uuid);
        requestHelper.login(request, new OtpRequestHelper.Callback<String>() {
            @Override
            public void onSuccess(String token) {
                // The login type is always TYPE_GP_OTP_LOGIN, whatever the body holds.
                callbacks.onTokenReceived(token, LoginType.TYPE_GP_OTP_LOGIN);
            }

            @Override
            public void onError(BaseErrorRes error) {
                callbacks.onApiError(error);
            }
        });
    }
}
