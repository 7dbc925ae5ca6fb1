/*
 * Gets a login token through the account-kit flow. registerAccountKit sends an authorization code
 * to the register endpoint and turns the returned phone number and country code into a login
 * request body. It stores that body with setRequestBody and then calls generateToken, which posts
 * it to the login endpoint. Both steps run asynchronously through Retrofit, and every result
 * reaches the caller's TokenCallback as onToken, through the shared executeTokenCall, or as
 * onFailed. generateToken needs the request body to be set first, either by the caller or by a
 * successful registration.
 */
package com.alberia.bioscope.login.model;

import android.util.Log;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.auth.api.LoginApi;
import com.alberia.bioscope.login.model.account_kit.AccountKitLoginRequestBody;
import com.alberia.bioscope.login.model.account_kit.AccountKitRegisterRequestBody;
import com.alberia.bioscope.login.model.account_kit.AccountKitRegisterResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountKitTokenInteractor extends DefaultTokenInteractor<AccountKitLoginRequestBody> {

    private static final String TAG = "AccountKitTokenInteract";

    @Override
    public void generateToken(final TokenCallback callback) {
        // Without a body there is nothing to send, so the failure is reported at once, before any
        // network call.
        if (getRequestBody() != null) {
            LoginApi loginApi = RetrofitClient.createService(LoginApi.class, null);
            executeTokenCall(loginApi.accountKitLogin(getRequestBody()), callback);
        } else {
            callback.onFailed("Request body for generating token is not set!");
        }
    }

    @Override
    public void registerAccountKit(String authorizationCode, final TokenCallback listener) {
        super.registerAccountKit(authorizationCode, listener);

        Log.d(TAG, "registerAccountKit() called with: authorizationCode = [" + authorizationCode + "]");

        LoginApi loginApi = RetrofitClient.createService(LoginApi.class, null);

        // The handlers below run later, when Retrofit delivers the register response, so the
        // listener is notified asynchronously and this method returns immediately.
        loginApi.registerAccount(AccountKitRegisterRequestBody.newInstance(authorizationCode)).enqueue(new Callback<AccountKitRegisterResponse>() {
            @Override
            public void onResponse(Call<AccountKitRegisterResponse> call, Response<AccountKitRegisterResponse> response) {
                Log.d(TAG, "onResponse() called with: response = [" + response.raw() + "]");

                AccountKitRegisterResponse akResponse = response.body();

                // A null response body makes akResponse.getPhoneNo() throw, and the catch turns
                // that into onFailed instead of letting it escape the callback.
                try {
                    String number = akResponse.getPhoneNo();
                    String countryCode = akResponse.getCountryCode();

                    // The registration result becomes the login body, so the following
                    // generateToken finds it set and reports the token through the same listener.
                    setRequestBody(AccountKitLoginRequestBody.newInstance(number, countryCode));
                    generateToken(listener);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    listener.onFailed(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AccountKitRegisterResponse> call, Throwable t) {
                Log.d(TAG, "onFailure() called with: t = [" + t.getMessage() + "]");
                listener.onFailed(t.getMessage());
            }
        });
    }

    @Override
    public void saveToken(String token) {
    }

    @Override
    public String retrieveSavedToken() {
        return null;
    }
}
