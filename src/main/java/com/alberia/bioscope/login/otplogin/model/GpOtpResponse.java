/*
 * Holds the Gson-parsed reply to an OTP request: a code, a message and a nested OtpData. Only the
 * data is readable from outside, and it carries the transaction id that a later
 * AccountKitLoginRequest sends back.
 */
package com.alberia.bioscope.login.otplogin.model;

import com.google.gson.annotations.SerializedName;

public class GpOtpResponse {

    @SerializedName("code")
    private String code;

    /**
     * Filled from the JSON key spelled exactly "messsage"; changing the annotation string would
     * leave this field null for the same payload.
     */
    @SerializedName("messsage")
    private String message;

    @SerializedName("data")
    private OtpData data;

    public OtpData getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "SentGpOtpRes{" +
                        "code = '" + code + '\'' +
                        ",data = '" + data + '\'' +
                        ",messsage = '" + message + '\'' +
                        "}";
    }
}
