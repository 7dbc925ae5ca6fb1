/*
 * Gets an access token: set the request body before generateToken, or register with an Account Kit
 * string; outcomes reach TokenCallback.
 */
package com.alberia.bioscope.auth;

public interface TokenInteractor<ReqBody> {
    void setRequestBody(ReqBody requestBody);
    void generateToken(TokenCallback callback);
    void registerAccountKit(String accessTokes, TokenCallback callback);

    interface TokenCallback {
        void onToken(String token);
        void onFailed(String msg);
    }
}
