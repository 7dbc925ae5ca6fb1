/*
 * Builds the Gson-serialized JSON body for a phone-number login request. newInstance fills every
 * field, combining the caller's phone number and country code with fixed client labels and device
 * values. The @SerializedName keys give the snake_case wire names. The getters and setters only
 * read or replace single fields.
 */
package com.alberia.bioscope.login.model.account_kit;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.auth.device.DeviceInfo;

public class AccountKitLoginRequestBody {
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

    /**
     * Only the phone number and country code come from the caller. The authentication type is read
     * from DeviceInfo.deviceType, the client id from Build.SERIAL, and the channel and client type
     * are constants, so changing any of them needs a setter call afterwards.
     */
    public static final AccountKitLoginRequestBody newInstance(String phoneNo, String countryCode) {
        AccountKitLoginRequestBody instance = new AccountKitLoginRequestBody();
        instance.setPhoneNo(phoneNo);
        instance.setPhoneNoCountryCode(countryCode);
        instance.setAuthenticationType(DeviceInfo.deviceType);
        instance.setChannel("bioscope_android_phone");
        instance.setClientId(Build.SERIAL);
        instance.setClientType("android");
        return instance;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientType() {
        return clientType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhoneNoCountryCode() {
        return phoneNoCountryCode;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneNoCountryCode(String phoneNoCountryCode) {
        this.phoneNoCountryCode = phoneNoCountryCode;
    }

    /**
     * Labels each value with its JSON key rather than the Java field name, so logged text lines up
     * with the wire format; null fields print as null.
     */
    @Override
    public String toString() {
        return "AccountKitLoginRequestBody{" +
                "phone_no = '" + phoneNo + '\'' +
                ",channel = '" + channel + '\'' +
                ",client_type = '" + clientType + '\'' +
                ",phone_no_country_code = '" + phoneNoCountryCode + '\'' +
                ",authentication_type = '" + authenticationType + '\'' +
                ",client_id = '" + clientId + '\'' +
                "}";
    }
}
