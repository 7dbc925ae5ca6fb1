/*
 * Builds the request body for a phone-number OTP login. Gson serializes each private field under
 * the JSON key in its @SerializedName annotation. createOtpRequest fills every field in one call,
 * so a caller supplies only the user's code, the OTP transaction id and the phone number split
 * into number and country code.
 */
package com.alberia.bioscope.login.otplogin.model;

import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.auth.device.DeviceInfo;
import com.alberia.bioscope.util.AppConstants;

public class AccountKitLoginRequest {
    /**
     * The fields have setters but no getters, so their values leave the object only through Gson
     * serialization and toString.
     */
    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("channel")
    private String channel;
    @SerializedName("client_type")
    private String clientType;
    @SerializedName("phone_no_country_code")
    private String phoneNoCountryCode;
    @SerializedName("authentication_type")
    private String authenticationType;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("otp_transaction_id")
    private String otpTransactionId;
    @SerializedName("otp")
    private String otp;
    @SerializedName("operator")
    private String operator;

    /**
     * The argument order is code, transaction id, number, country code, and all four are Strings,
     * so swapped arguments still compile. The other five fields are fixed: authentication type
     * "otp", client type "android", operator "bd-otp", channel from AppConstants.platform and
     * client id from DeviceInfo.getSerial().
     */
    public static final AccountKitLoginRequest createOtpRequest(String code, String otpTransactionId, String number, String countryCode) {
        AccountKitLoginRequest body = new AccountKitLoginRequest();
        body.setPhoneNo(number);
        body.setPhoneNoCountryCode(countryCode);
        body.setAuthenticationType("otp");
        body.setChannel(AppConstants.platform);
        body.setClientId(DeviceInfo.getSerial());
        body.setClientType("android");
        body.setOperator("bd-otp");
        body.setOtp(code);
        body.setOtpTransactionId(otpTransactionId);
        return body;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setPhoneNoCountryCode(String phoneNoCountryCode) {
        this.phoneNoCountryCode = phoneNoCountryCode;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpTransactionId(String otpTransactionId) {
        this.otpTransactionId = otpTransactionId;
    }

    @Override
    public String toString() {
        // Prints six of the nine fields and leaves out otp, otpTransactionId and operator, so
        // logging the request does not show the entered code.
        return
                "AccountKitLoginRequestBody{" +
                        "phone_no = '" + phoneNo + '\'' +
                        ",channel = '" + channel + '\'' +
                        ",client_type = '" + clientType + '\'' +
                        ",phone_no_country_code = '" + phoneNoCountryCode + '\'' +
                        ",authentication_type = '" + authenticationType + '\'' +
                        ",client_id = '" + clientId + '\'' +
                        "}";
    }
}
