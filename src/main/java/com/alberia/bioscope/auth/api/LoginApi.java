/*
 * Retrofit endpoints for login. Two calls post to login_check and return a TokenResponse, one asks
 * the server to send an OTP, and one registers an account.
 */
package com.alberia.bioscope.auth.api;

import com.alberia.bioscope.login.model.TokenResponse;
import com.alberia.bioscope.login.model.account_kit.AccountKitLoginRequestBody;
import com.alberia.bioscope.login.model.account_kit.AccountKitRegisterRequestBody;
import com.alberia.bioscope.login.model.account_kit.AccountKitRegisterResponse;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * Takes any body object, so the same login_check endpoint can carry different request shapes.
     */
    @POST("login_check")
    Call<TokenResponse> checkLogin(@Body Object object);

    /**
     * Same path as checkLogin, but with a typed Account Kit body.
     */
    @POST("login_check")
    Call<TokenResponse> accountKitLogin(@Body AccountKitLoginRequestBody object);

    @POST("login/send-otp")
    Call<GpOtpResponse> sendLoginOtp(@Body Object object);

    @POST("register")
    Call<AccountKitRegisterResponse> registerAccount(@Body AccountKitRegisterRequestBody object);

}
