/*
 * Holds the nested data object of a GpOtpResponse. Gson fills three ids, and only the OTP
 * transaction id has a getter, so that is the value passed on to the login request.
 */
package com.alberia.bioscope.login.otplogin.model;

import com.google.gson.annotations.SerializedName;

public class OtpData {
    /**
     * Gson matches the key string exactly as written, "otpTrasactionId". If the payload uses any
     * other spelling, getOtpTransactionId returns null.
     */
    @SerializedName("otpTrasactionId")
    private String otpTransactionId;
    @SerializedName("serverReferencecode")
    private String serverReferenceCode;
    @SerializedName("transactionId")
    private String transactionId;

    public String getOtpTransactionId() {
        return otpTransactionId;
    }

    @Override
    public String toString() {
        return
                "Data{" +
                        "serverReferencecode = '" + serverReferenceCode + '\'' +
                        ",otpTrasactionId = '" + otpTransactionId + '\'' +
                        ",transactionId = '" + transactionId + '\'' +
                        "}";
    }
}
