/*
 * Holds the JSON body of an anonymous login request, and Gson writes each field under the key in
 * its @SerializedName annotation, such as anonymous_id for anonymousId. Only the anonymous id is
 * set by the constructor, so channel, client type, authentication type and client id stay null
 * until their setters are called.
 */
package com.alberia.bioscope.login.model;

import com.google.gson.annotations.SerializedName;

public class AnonymousRqBody {

    @SerializedName("anonymous_id")
    private String anonymousId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("client_type")
    private String clientType;

    @SerializedName("authentication_type")
    private String authenticationType;

    @SerializedName("client_id")
    private String clientId;

    /**
     * Creates a body with only the anonymous id, and the other four fields start as null.
     */
    public AnonymousRqBody(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public String getAnonymousId() {
        return anonymousId;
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

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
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


    /**
     * Lists every field under its JSON key, with unset fields printed as null, so a logged body
     * can be compared directly with the keys that are sent.
     */
    @Override
    public String toString() {

        return "AnonymousRqBody{" +
                "anonymous_id = '" + anonymousId + '\'' +
                ",channel = '" + channel + '\'' +
                ",client_type = '" + clientType + '\'' +
                ",authentication_type = '" + authenticationType + '\'' +
                ",client_id = '" + clientId + '\'' +
                '}';
    }
}
