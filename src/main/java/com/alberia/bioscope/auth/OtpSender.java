/*
 * Sends an OTP to a mobile number and reports the outcome through an OtpCallback.
 */
package com.alberia.bioscope.auth;

public interface OtpSender {
    void sendOtp(String mobileNumber, OtpCallback callback);
}
