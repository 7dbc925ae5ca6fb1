/*
 * Receives the outcome of an OTP request: the server's response or an error message.
 */
package com.alberia.bioscope.auth;

import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;

public interface OtpCallback {
    void onOtpSent(GpOtpResponse response);

    void onOtpError(String errorMessage);
}
