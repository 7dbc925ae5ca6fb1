/*
 * Request body with four account-kit registration fields, each mapped to a snake_case JSON key.
 * Unlike AccountKitRegisterRequestBody it sets no defaults, so every field stays null until its
 * setter is called.
 */
package com.alberia.bioscope.login.model.account_kit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReqAccountKit {

    @SerializedName("account_kit_code")
    @Expose
    private String accountKitCode;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("phone_no_country_code")
    @Expose
    private String phoneNoCountryCode;
    @SerializedName("verification_type")
    @Expose
    private String verificationType;

    public String getAccountKitCode() {
        return accountKitCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getPhoneNoCountryCode() {
        return phoneNoCountryCode;
    }

    public String getVerificationType() {
        return verificationType;
    }

    public void setAccountKitCode(String accountKitCode) {
        this.accountKitCode = accountKitCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPhoneNoCountryCode(String phoneNoCountryCode) {
        this.phoneNoCountryCode = phoneNoCountryCode;
    }

    public void setVerificationType(String verificationType) {
        this.verificationType = verificationType;
    }
}
