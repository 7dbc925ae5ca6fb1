/*
 * Holds the JSON body that carries an account-kit code to the server. The constructor fixes the
 * channel and verification type to constants, so only the code varies per request.
 */
package com.alberia.bioscope.login.model.account_kit;

import com.google.gson.annotations.SerializedName;

public class AccountKitRegisterRequestBody {

    @SerializedName("account_kit_code")
    private String accountKitCode;
    @SerializedName("channel")
    private String channel;
    @SerializedName("verification_type")
    private String verificationType;

    /**
     * Every instance starts with the same channel string as the login body and the verification
     * type ACCOUNT_KIT; a null code is stored as given.
     */
    public AccountKitRegisterRequestBody(String accountKitCode) {
        setAccountKitCode(accountKitCode);
        setChannel("bioscope_android_phone");
        setVerificationType("ACCOUNT_KIT");
    }

    /**
     * Same as calling the constructor; it adds no checks on the code.
     */
    public static AccountKitRegisterRequestBody newInstance(String accountKitCode) {
        return new AccountKitRegisterRequestBody(accountKitCode);
    }

    public String getAccountKitCode() {
        return accountKitCode;
    }

    public String getChannel() {
        return channel;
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

    public void setVerificationType(String verificationType) {
        this.verificationType = verificationType;
    }

    @Override
    public String toString() {
        return "AccountKitRegisterRequestBody{" +
                "account_kit_code = '" + accountKitCode + '\'' +
                ",channel = '" + channel + '\'' +
                ",verification_type = '" + verificationType + '\'' +
                "}";
    }
}
