/*
 * Response model with the same six JSON keys as AccountKitRegisterResponse. Each field carries
 * @Expose, so a Gson instance limited to exposed fields still fills it, and public setters let app
 * code build or change one by hand.
 */
package com.alberia.bioscope.login.model.account_kit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResAccountKit {
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("national_no")
    @Expose
    private String nationalNo;
    @SerializedName("country_prefix")
    @Expose
    private String countryPrefix;
    @SerializedName("message")
    @Expose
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
     * The setters do no checks, so a null or empty string is stored unchanged and later read back
     * as is.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryPrefix(String countryPrefix) {
        this.countryPrefix = countryPrefix;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNationalNo(String nationalNo) {
        this.nationalNo = nationalNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

}
