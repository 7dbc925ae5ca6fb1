/*
 * Login screen that routes the user either to an Account Kit flow or to OtpLoginActivity. initView
 * builds a LoginPresenterImpl bound to this view. The login button calls presenter.startLogin, and
 * the presenter calls back launchAccountKit, which starts the kit activity with request code 99.
 * onActivityResult hands the result back to the presenter, which later calls navigateToHome or
 * onError. The loginForDataPack extra skips this screen straight to OTP login and, after a
 * successful login, also opens MainActivity with the original extras.
 */
package com.alberia.bioscope.login.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.facebook.accountkit.AccountKitLoginResult;
import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.analytics.FirebaseAnalyticsHelper;
import com.alberia.bioscope.api.ApiGatewayImpl;
import com.alberia.bioscope.api.network.ApiHelperImpl;
import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.auth.LoginPresenter;
import com.alberia.bioscope.auth.LoginType;
import com.alberia.bioscope.auth.LoginView;
import com.alberia.bioscope.auth.presenter.LoginPresenterImpl;
import com.alberia.bioscope.base.BaseActivity;
import com.alberia.bioscope.databinding.LoginBinding;
import com.alberia.bioscope.home.view.MainActivity;
import com.alberia.bioscope.login.model.TokenInteractorFactory;
import com.alberia.bioscope.login.otplogin.OtpLoginActivity;
import com.alberia.bioscope.splash.view.SplashActivity;
import com.alberia.bioscope.util.CommonUtils;

public class LoginActivity extends BaseActivity implements LoginView {

    private LoginBinding binding;
    private LoginPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Read from the "login_for_data_pack" extra in initView. It stays false when the intent has no
     * extras.
     */
    private boolean loginForDataPack;

    public static void start(Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        context.startActivity(loginIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Keeps the screen on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FirebaseAnalyticsHelper.getInstance().trackScreen(this, "LoginActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressDialog is never assigned here, so the null check is what keeps onDestroy from
        // failing.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Copies only the "CHANNEL SLUG" and "BONGO_ID" strings from mIntent, plus the flag. mIntent
     * must carry extras, since its getExtras() result is dereferenced without a check.
     */
    public static void startWithIntentExtras(Context context, Intent mIntent, boolean loginForDataPack) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.putExtra("CHANNEL SLUG", mIntent.getExtras().getString("CHANNEL SLUG"));
        loginIntent.putExtra("BONGO_ID", mIntent.getExtras().getString("BONGO_ID"));
        loginIntent.putExtra("login_for_data_pack", loginForDataPack);
        context.startActivity(loginIntent);
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loginForDataPack = extras.getBoolean("login_for_data_pack");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.view_login);
        // The token interactor is created for LoginType.TYPE_ACCOUNT_KIT, so startLogin on this
        // presenter leads to launchAccountKit rather than to the OTP flow.
        presenter = new LoginPresenterImpl<>(
                this,
                TokenInteractorFactory.newTokenInteractor(LoginType.TYPE_ACCOUNT_KIT),
                new ApiGatewayImpl(new ApiHelperImpl(), new AppPreferencesHelper(this))
        );
        presenter.attachView(this);
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startLogin();
            }
        });

        binding.phoneLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity's own intent, so any channel and id extras reach the OTP
                // screen. Finishing keeps this screen off the back stack.
                OtpLoginActivity.start(LoginActivity.this, getIntent(), false);
                LoginActivity.this.finish();
            }
        });

        binding.loginButton.setFocusable(true);
        // The data-pack redirect runs after the listeners are set. finish() does not return, so
        // updateLoginButtonVisibility below still runs on the closing activity.
        if (loginForDataPack) {
            OtpLoginActivity.start(LoginActivity.this, getIntent(), false);
            finish();
        }

        updateLoginButtonVisibility();
    }

    /**
     * Shows exactly one of the two buttons. With a stored country code equal to "bd" in any case,
     * only the phone login button shows; with any other or a null code, only the login button
     * shows.
     */
    private void updateLoginButtonVisibility() {
        Log.d("LoginActivity", "checkLoginButtonVisibility: countryCode: ");
        if (CommonUtils.isBangladesh()) {
            binding.phoneLoginButton.setVisibility(View.VISIBLE);
            binding.loginButton.setVisibility(View.GONE);
        } else {
            binding.phoneLoginButton.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void launchAccountKit() {
        // 99 is the request code that onActivityResult checks to recognise the kit's reply.
        startActivityForResult(presenter.createAccountKitIntent(LoginActivity.this), 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            // The result is read from the "account_kit_log_in_result" extra of the returned intent
            // and passed on even if the user backed out; the presenter decides between success and
            // error.
            AccountKitLoginResult accountKitResult = data.getParcelableExtra("account_kit_log_in_result");
            presenter.onAccountKitResult((AccountKitLoginResult) accountKitResult);
        }

    }

    @Override
    public void navigateToHome() {
        // Clears the application's cached session before SplashActivity starts.
        BioscopeTvApplication.cachedSession = null;
        // For a data-pack login, MainActivity is started with this intent's extras, and
        // SplashActivity is then started as well.
        if (loginForDataPack) {
            MainActivity.startWithExtras(this, getIntent());
        }
        SplashActivity.start(LoginActivity.this);
        finish();
        Log.d("LoginActivity", "navigateToActivity() called");
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // Only a message equal to "Login Cancelled", ignoring case, closes the screen. Other
        // errors are passed to BaseActivity and the user stays here to retry.
        if (errorMsg.equalsIgnoreCase("Login Cancelled")) {
            finish();
        }
    }

}
