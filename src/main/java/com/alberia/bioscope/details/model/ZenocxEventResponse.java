/*
 * Gson-mapped status reply carrying a status string, an integer code and a message string under
 * capitalized JSON keys. It can also be built directly through the three-argument constructor.
 * Because there is no no-argument constructor, Gson allocates instances without running any
 * constructor, and only the JSON values fill the fields.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZenocxEventResponse {
    @SerializedName("Status")
    @Expose
     private String status;
    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Messages")
    @Expose
     private String messages;

    public ZenocxEventResponse(String status, Integer code, String messages) {
        this.status = status;
        this.code = code;
        this.messages = messages;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessages() {
        return messages;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Status and messages are wrapped in quotes. A null code prints as null.
     */
    @Override
    public String toString() {
        return "ZenocxEventResponse{" +
                "status='" + status + '\'' +
                ", code=" + code +
                ", messages='" + messages + '\'' +
                '}';
    }
}
