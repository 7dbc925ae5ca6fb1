/*
 * Receives the server's reply to an account-kit registration. Gson fills the private fields from
 * the snake_case JSON keys, and app code can only read them, because the class has getters but no
 * setters.
 */
package com.alberia.bioscope.login.model.account_kit;

import com.google.gson.annotations.SerializedName;

public class AccountKitRegisterResponse {
    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("code")
    private String code;
    @SerializedName("national_no")
    private String nationalNo;
    @SerializedName("country_prefix")
    private String countryPrefix;

    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryPrefix() {
        return countryPrefix;
    }

    public String getMessage() {
        return message;
    }

    public String getNationalNo() {
        return nationalNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * Prints each field under its JSON key, which makes it easy to compare a logged object with
     * the raw response body.
     */
    @Override
    public String toString() {
        return "AccountKitRegisterResponse{" +
                "phone_no = '" + phoneNo + '\'' +
                ",country_code = '" + countryCode + '\'' +
                ",code = '" + code + '\'' +
                ",national_no = '" + nationalNo + '\'' +
                ",country_prefix = '" + countryPrefix + '\'' +
                ",message = '" + message + '\'' +
                "}";
    }
}
