/*
 * Builds the JSON body for an anonymous login request, with Gson keys set through SerializedName.
 * create fills each field, using fixed strings plus the client id and uuid read from the
 * DeviceInfo it is given.
 */
package saas.ott.smarttv.ui.login.model;

import com.google.gson.annotations.SerializedName;

import zf.DeviceInfo;

public class AnonymousRqBody {

    @SerializedName("client_type")
    private String clientType;
    @SerializedName("authentication_type")
    private String authenticationType;
    @SerializedName("channel")
    private String channel;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("anonymous_id")
    private String anonymousId;


    /**
     * Only the anonymous id is set here. The other five fields stay null until their setters run,
     * and Gson by default leaves null fields out of the JSON.
     */
    public AnonymousRqBody(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    /**
     * Uses a fixed anonymous id, an android client type, an anonymous authentication type and a
     * fixed channel. device must be non-null, since its client id and uuid are read from it
     * directly.
     */
    public static AnonymousRqBody create(DeviceInfo device) {
        AnonymousRqBody rqBody = new AnonymousRqBody("bioscope_anonymous");
        rqBody.setClientType ("android");
        rqBody.setAuthenticationType("anonymous");
        rqBody.setClientId(device.getClientId());
        rqBody.setUuid(device.getUuid());
        rqBody.setChannel("bioscope_android_anonymous");
        return rqBody;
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

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return
                "AnonymousRqBody{" +
                        "anonymous_id = '" + anonymousId + '\'' +
                        ",channel = '" + channel + '\'' +
                        ",client_type = '" + clientType + '\'' +
                        ",authentication_type = '" + authenticationType + '\'' +
                        ",client_id = '" + clientId + '\'' +
                        "}";
    }
}
