/*
 * Builds the JSON body for a phone-number login that confirms an OTP, with keys set through Gson
 * SerializedName. create is what fills it. The caller gives the phone, country code, OTP and
 * transaction id, DeviceInfo gives the client id and uuid, and the remaining fields are fixed
 * values.
 */
package saas.ott.smarttv.ui.login.model;

import com.google.gson.annotations.SerializedName;

import qf.ChannelType;

import zf.DeviceInfo;

public class MsisdnLoginRequestBody {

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

    @SerializedName("otp")
    private String otp;

    /**
     * Key and field name are both otp_transaction_id, and setOtpTransactionId is the setter that
     * fills it.
     */
    @SerializedName("otp_transaction_id")
    private String otp_transaction_id;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("operator")
    private String operator;

    /**
     * Leaves all ten fields null. Gson drops null fields by default, so an instance sent without
     * create or setters would carry no keys.
     */
    public MsisdnLoginRequestBody() {
    }

    /**
     * Fixed values are authentication type code, operator all, client type android-tv and the
     * channel constant from ChannelType. No string argument is checked, so a null otp or
     * transaction id simply drops that key from the JSON. deviceInfo must be non-null.
     */
    public static final MsisdnLoginRequestBody create(DeviceInfo deviceInfo, String phoneNo, String code, String otp, String otpTransactionId) {
        MsisdnLoginRequestBody requestBody = new MsisdnLoginRequestBody();
        requestBody.setPhoneNo(phoneNo);
        requestBody.setPhoneNoCountryCode(code);
        requestBody.setAuthenticationType("code");
        requestBody.setOtp(otp);
        requestBody.setOperator("all");
        requestBody.setChannel(ChannelType.LOGIN_CHANNEL);
        requestBody.setClientId(deviceInfo.getClientId());
        requestBody.setUuid(deviceInfo.getUuid());
        requestBody.setClientType("android-tv");
        requestBody.setOtpTransactionId(otpTransactionId);
        return requestBody;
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

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpTransactionId(String otp_transaction_id) {
        this.otp_transaction_id = otp_transaction_id;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneNoCountryCode(String phoneNoCountryCode) {
        this.phoneNoCountryCode = phoneNoCountryCode;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Prints under the label AccountKitLoginRequestBody and leaves out otp, otp_transaction_id and
     * operator, so the one-time code never appears in this text.
     */
    @Override
    public String toString() {
        return
                "AccountKitLoginRequestBody{" +
                        "phone_no = '" + phoneNo + '\'' +
                        ",channel = '" + channel + '\'' +
                        ",client_type = '" + clientType + '\'' +
                        ",phone_no_country_code = '" + phoneNoCountryCode + '\'' +
                        ",authentication_type = '" + authenticationType + '\'' +
                        ",uuid = '" + uuid + '\'' +
                        ",client_id = '" + clientId + '\'' +
                        "}";
    }
}
