/*
 * Drives phone login over OtpRequestHelper. verifyToken asks for a code to be sent and reports the
 * result to the phone tab. login sends the completed login body and hands the token, or the error,
 * to the TokenCallback. The two calls share no state here: the caller builds the login body from
 * the typed code and whatever the code answer carried.
 */
package zg;

import com.alberia.bioscope.auth.LoginType;

import devicelogin.TokenCallback;
import repository.OtpRequestHelper;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.login.model.MsisdnLoginRequestBody;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;
import yg.OtpLoginView;

/**
 * Phone login of the login tabs: the phone tab (the view) asks for a code and sends the typed one;
 * the token of a right code goes to the tab host, which finishes the login.
 */
public class OtpLoginPresenter {

    private final TokenCallback loginCallback;
    private final OtpRequestHelper requestHelper;
    private final OtpLoginView view;

    public OtpLoginPresenter(TokenCallback loginCallback, OtpRequestHelper requestHelper, OtpLoginView view) {
        this.loginCallback = loginCallback;
        this.requestHelper = requestHelper;
        this.view = view;
    }

    /**
     * Sends the login body for this installation (uuid) and reports the token, or the error.
     */
    public void login(MsisdnLoginRequestBody request, String uuid) {
        // The body is changed in place, so the caller's object carries this uuid afterwards.
        request.setUuid(uuid);
        requestHelper.login(request, new OtpRequestHelper.Callback<String>() {
            @Override
            public void onSuccess(String token) {
                // The login type is fixed here, so a token from this path always reaches the
                // callback as TYPE_GP_OTP_LOGIN.
                loginCallback.onTokenReceived(token, LoginType.TYPE_GP_OTP_LOGIN);
            }

            @Override
            public void onError(BaseErrorRes error) {
                loginCallback.onApiError(error);
            }
        });
    }

    /**
     * Asks for a code to be sent to the phone number, as a token of the given type.
     */
    public void verifyToken(String phone, String clientId, String tokenType) {
        requestHelper.sendOtp(phone, clientId, tokenType, new OtpRequestHelper.Callback<GpOtpResponse>() {
            @Override
            public void onSuccess(GpOtpResponse otp) {
                view.onOtpSent(otp);
            }

            @Override
            public void onError(BaseErrorRes error) {
                view.onOtpFailed(error);
            }
        });
    }
}
