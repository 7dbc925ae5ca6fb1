package com.alberia.bioscope.auth.api;

import com.alberia.bioscope.login.model.TokenResponse;
import com.alberia.bioscope.login.model.account_kit.AccountKitLoginRequestBody;
import com.alberia.bioscope.login.model.account_kit.AccountKitRegisterRequestBody;
import com.alberia.bioscope.login.model.account_kit.AccountKitRegisterResponse;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;

import m.b;
import m.q.a;
import m.q.l_2;

public interface LoginApi {
    /**
     * checkLogin and accountKitLogin share the login_check path and differ only in body type.
     */
    @l_2("login_check")
    b<TokenResponse> checkLogin(@a Object object);

    @l_2("login_check")
    b<TokenResponse> accountKitLogin(@a AccountKitLoginRequestBody object);

    @l_2("login/send-otp")
    b<GpOtpResponse> sendLoginOtp(@a Object object);

    /**
     * Takes an AccountKitRegisterRequestBody, unlike the login_check calls above.
     */
    @l_2("register")
    b<AccountKitRegisterResponse> registerAccount(@a AccountKitRegisterRequestBody object);

}
