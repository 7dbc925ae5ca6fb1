/*
 * Picks the TokenInteractor implementation for a login type: account kit and GP OTP each get their
 * own, and any other type falls back to the account-kit interactor.
 */
package com.alberia.bioscope.login.model;

import com.alberia.bioscope.auth.LoginType;
import com.alberia.bioscope.auth.TokenInteractor;
import com.alberia.bioscope.login.otplogin.OtpTokenInteractor;

public class TokenInteractorFactory {

    @SuppressWarnings("unchecked")
    public static TokenInteractor newTokenInteractor(LoginType loginType) {

        switch (loginType) {
            case TYPE_ACCOUNT_KIT:
                return new AccountKitTokenInteractor();
            case TYPE_GP_OTP_LOGIN:
                return new OtpTokenInteractor();
            default:
                return new AccountKitTokenInteractor();
        }
    }
}
