/*
 * Gson target for the token endpoint's reply, where a null token marks failure and message then
 * carries the reason.
 */
package com.alberia.bioscope.login.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("token")
    public String token;

    @SerializedName("status")
    public String status;

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;
}
