/*
 * Declares the login presenter contract. It builds the Account Kit intent and handles that
 * screen's result. It starts login from a saved session and runs the OTP request and OTP login
 * steps, each reporting back through a callback.
 */
package com.alberia.bioscope.auth;

import android.content.Context;
import android.content.Intent;

import com.facebook.accountkit.AccountKitLoginResult;
import com.alberia.bioscope.base.BasePresenter;
import com.alberia.bioscope.login.otplogin.model.AccountKitLoginRequest;

public interface LoginPresenter<V extends LoginView> extends BasePresenter<V> {

    void onAccountKitResult(AccountKitLoginResult result);


    Intent createAccountKitIntent(Context context);

    void startLogin();


    void requestOtp(String mobileNumber, OtpCallback callback);

    void loginWithOtp(AccountKitLoginRequest request, TokenInteractor.TokenCallback callback);
}
