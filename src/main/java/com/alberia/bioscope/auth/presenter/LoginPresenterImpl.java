/*
 * Drives phone login through Account Kit and the OTP flow, turning a successful outcome into a
 * stored user access token. startLogin reuses a current Account Kit session if there is one;
 * otherwise it asks the view to open Account Kit, and the flow continues only when
 * onAccountKitResult receives that screen's result. Both the access-token path and the
 * authorization-code path end in the shared tokenCallback. On success it saves the token and sends
 * the view home; on failure it shows the error. loginWithOtp swaps the stored interactor for an
 * OTP one before generating a token.
 */
package com.alberia.bioscope.auth.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder;
import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.api.ApiGateway;
import com.alberia.bioscope.auth.LoginPresenter;
import com.alberia.bioscope.auth.LoginType;
import com.alberia.bioscope.auth.LoginView;
import com.alberia.bioscope.auth.OtpCallback;
import com.alberia.bioscope.auth.TokenInteractor;
import com.alberia.bioscope.base.BasePresenterImpl;
import com.alberia.bioscope.login.model.TokenInteractorFactory;
import com.alberia.bioscope.login.model.account_kit.AccountKitLoginRequestBody;
import com.alberia.bioscope.login.otplogin.OtpRequestInteractor;
import com.alberia.bioscope.login.otplogin.model.AccountKitLoginRequest;

public class LoginPresenterImpl<V extends LoginView> extends BasePresenterImpl<V> implements LoginPresenter<V> {

    /**
     * Set by the constructor; loginWithOtp overwrites it with an OTP interactor, and every later
     * call in this presenter uses whichever was set last.
     */
    private TokenInteractor tokenInteractor;
    /**
     * The asynchronous callbacks below check this for null before touching the UI.
     */
    private LoginView view;
    /**
     * Each successful token request made here ends in this callback. It stores the token through
     * the repository first, then hides loading and navigates home; on failure it hides loading and
     * shows the message.
     */
    private TokenInteractor.TokenCallback tokenCallback = new TokenInteractor.TokenCallback() {
        @Override
        public void onToken(String token) {
            Log.d(TAG, "onToken() called");
            getRepository().setUserAccessToken(token);

            if (view != null) {
                view.hideLoading();
                view.navigateToHome();
            }
        }

        @Override
        public void onFailed(String msg) {
            Log.d(TAG, "onFailed() called with: msg = [" + msg + "]");
            if (view != null) {
                view.hideLoading();
                view.onError(msg);
            }
        }
    };

    private static final String TAG = "LoginPresenterImpl";


    /**
     * The view and interactor are kept on this object; apiGateway goes to the base presenter.
     */
    public LoginPresenterImpl(LoginView view, TokenInteractor tokenInteractor, ApiGateway apiGateway) {
        super(apiGateway);
        this.view=view;
        this.tokenInteractor=tokenInteractor;
    }

    /**
     * Configures Account Kit for phone login returning an authorization code, with the app's
     * country code as default. A stored number is pre-filled only if it is non-null, non-empty and
     * free of the text null, so a value such as the string null is skipped.
     */
    private AccountKitConfigurationBuilder buildAccountKitConfig() {
        AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfigurationBuilder
                (com.facebook.accountkit.ui.LoginType.PHONE,
                        AccountKitActivity.ResponseType.CODE);
        configurationBuilder.setDefaultCountryCode(BioscopeTvApplication.countryCode);

          // Pre-fill the phone number only when a real one is known
          if (BioscopeTvApplication.phoneNumber != null && !BioscopeTvApplication.phoneNumber.isEmpty() && !BioscopeTvApplication.phoneNumber.contains("null"))
            configurationBuilder.setInitialPhoneNumber(new PhoneNumber("", BioscopeTvApplication.phoneNumber, BioscopeTvApplication.countryCode));

        return configurationBuilder;
    }

    /**
     * Fetches the current Account Kit account. If it has a phone number, that number and its
     * country code become the interactor's request body, and the outcome flows to tokenCallback.
     */
    private void loginWithAccessToken(AccessToken token) {
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(Account account) {
                PhoneNumber accountKitToken = account.getPhoneNumber();
                if (accountKitToken != null) {
                    // The whole PhoneNumber string goes in, with its country code sent as a
                    // separate field.
                    String phone = accountKitToken.toString();
                    String countryCode = accountKitToken.getCountryCode();
                    tokenInteractor.setRequestBody(AccountKitLoginRequestBody.newInstance(phone, countryCode));
                    tokenInteractor.generateToken(tokenCallback);
                    if (view != null) view.showLoading();
                } else if (view != null) {
                    view.onError("Account Kit: Phone number not available in current access token.");
                }
            }

            @Override
            public void onError(AccountKitError accountKitError) {
                if (view != null) {
                    view.onError(accountKitError.getUserFacingMessage());
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Chooses between reusing a saved Account Kit session and opening the Account Kit screen.
     */
    private void loginWithCurrentToken() {
        if (getCurrentAccessToken() != null) {
            loginWithAccessToken(getCurrentAccessToken());
        } else {
            view.launchAccountKit();
        }
    }

    /**
     * Reads the session Account Kit holds on the device; null when there is none.
     */
    public AccessToken getCurrentAccessToken() {
        return AccountKit.getCurrentAccessToken();
    }

    @Override
    public void onAccountKitResult(AccountKitLoginResult result) {
        String toastMessage;
        if (result.getError() != null) {
            toastMessage = result.getError().getErrorType().getMessage();
            view.onError(result.getError().getUserFacingMessage());
        } else if (result.wasCancelled()) {
            toastMessage = "Login Cancelled";
            view.onError("Login Cancelled");
        } else {
            AccessToken token = result.getAccessToken();
            if (token != null) {
                toastMessage = "Success:" + token.getAccountId();
                loginWithAccessToken(token);
            } else {
                String authorizationCode = result.getAuthorizationCode();
                // Only the first ten characters reach the log; for example, a code starting
                // abcdefghijk logs as Success:abcdefghij...
                toastMessage = String.format("Success:%s...", authorizationCode.substring(0, 10));
                // The code goes straight to registration, which reports through tokenCallback; no
                // account lookup happens on this branch.
                tokenInteractor.registerAccountKit(authorizationCode, tokenCallback);
            }
        }

        Log.d(TAG, "onAccountKitLoginResult(): msg = [" + toastMessage + "]");
    }

    @Override
    public Intent createAccountKitIntent(Context context) {
        Intent intent = new Intent(context, AccountKitActivity.class);
        AccountKitConfigurationBuilder configurationBuilder = buildAccountKitConfig();
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        return intent;
    }

    @Override
    public void startLogin() {
        loginWithCurrentToken();
    }

    @Override
    public void requestOtp(String mobileNumber, OtpCallback callback) {
        new OtpRequestInteractor().sendOtp(mobileNumber, callback);
    }

    @Override
    public void loginWithOtp(AccountKitLoginRequest request, TokenInteractor.TokenCallback callback) {
        tokenInteractor = TokenInteractorFactory.newTokenInteractor(LoginType.TYPE_GP_OTP_LOGIN);
        tokenInteractor.setRequestBody(request);
        // The screen's callback hears each outcome once; a token then goes on to tokenCallback.
        tokenInteractor.generateToken(new TokenInteractor.TokenCallback() {
            @Override
            public void onToken(String token) {
                // The caller hears of the token before it is stored and the view navigates home.
                callback.onToken(token);
                tokenCallback.onToken(token);
            }

            @Override
            public void onFailed(String msg) {
                // Failure reaches only the caller, so tokenCallback neither hides loading nor
                // shows the error here.
                callback.onFailed(msg);
            }
        });
    }
}
