/*
 * Base for token interactors: it keeps the request body that a subclass's generateToken sends, and
 * executeTokenCall turns an asynchronous token call into one TokenCallback result. Subclasses
 * build the Retrofit call from getRequestBody and hand it to executeTokenCall. registerAccountKit
 * does nothing here unless a subclass overrides it.
 */
package com.alberia.bioscope.login.model;

import android.util.Log;

import com.alberia.bioscope.auth.TokenInteractor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

abstract class DefaultTokenInteractor<T> implements TokenInteractor<T> {

    private static final String TAG = DefaultTokenInteractor.class.getSimpleName();

    /**
     * Set through setRequestBody by callers, or by a subclass after a registration step, and null
     * until then.
     */
    private T requestBody;

    T getRequestBody() {
        return requestBody;
    }

    void executeTokenCall(Call<TokenResponse> tokenCall, final TokenCallback listener) {

        tokenCall.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                Log.d(TAG, "onResponse() called with: response = [" + response.raw() + "]");
                TokenResponse tokenResponse = response.body();

                // A token in the body means success. A body without a token passes the server's
                // message on. A missing body, which Retrofit gives for unsuccessful HTTP
                // responses, passes the HTTP status message instead.
                if (tokenResponse != null) {
                    String generatedToken = tokenResponse.token;
                    if (generatedToken != null) {
                        listener.onToken(generatedToken);
                    } else {
                        listener.onFailed(tokenResponse.message);
                    }
                } else {
                    listener.onFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                Log.d(TAG, "onFailure() called with: t = [" + t + "]");
                listener.onFailed(t.getMessage());
            }
        });
    }

    @Override
    public void setRequestBody(T requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public void registerAccountKit(String authorizationCode, TokenCallback listener) {
    }

    @Override
    public abstract void generateToken(TokenCallback tokenCallback);

    abstract public void saveToken(String token);

    abstract public String retrieveSavedToken();

}
