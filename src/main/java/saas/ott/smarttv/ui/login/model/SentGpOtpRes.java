package saas.ott.smarttv.ui.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the send-OTP request. Its data carries the reference that must be sent back with the
 * code the user types.
 */
public class SentGpOtpRes {

    @SerializedName("data")
    private OtpData data;

    public OtpData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SentGpOtpRes{data=" + data + "}";
    }

    /**
     * The OTP's reference and the id of the request that sent it.
     */
    public static class OtpData {

        @SerializedName("otpReference")
        private String otpReference;

        @SerializedName("requestId")
        private String requestId;

        public String getOtpReference() {
            return otpReference;
        }

        public String getRequestId() {
            return requestId;
        }

        @Override
        public String toString() {
            return "OtpData{otpReference=" + otpReference + ", requestId=" + requestId + "}";
        }
    }
}
