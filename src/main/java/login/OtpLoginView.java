/*
 * The two outcomes of asking for a code: the backend's answer on success and its error body on
 * failure.
 */
package login;

import saas.ott.smarttv.data.BaseErrorRes;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;

/**
 * The phone login screen: told whether the one-time code was sent to the phone.
 */
public interface OtpLoginView {

    /**
     * The code is on its way by SMS; the answer carries the request id to send back with it.
     */
    void onOtpSent(GpOtpResponse otpRes);

    void onOtpSendError(BaseErrorRes error);
}
