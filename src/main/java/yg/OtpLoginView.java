/*
 * Receives the result of asking for a one-time code: verifyToken passes the helper's success to
 * onOtpSent and its error to onOtpFailed.
 */
package yg;

import saas.ott.smarttv.data.BaseErrorRes;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;

/**
 * The phone tab of the login screen: told whether the one-time code was sent to the phone.
 */
public interface OtpLoginView {

    /**
     * The code is on its way by SMS; the answer carries the reference to send back with it.
     */
    void onOtpSent(GpOtpResponse otp);

    /**
     * The backend refused or failed to send the code.
     */
    void onOtpFailed(BaseErrorRes baseErrorRes);
}
