/*
 * Runs a two-step phone login screen. The user picks a country code and types a number, and the
 * presenter requests an OTP for the joined msisdn; on success the screen switches to four
 * single-digit boxes. Verify joins the digits and sends them with the stored transaction id and
 * msisdn through the presenter, and the msisdn is saved once a token arrives. The msisdn and
 * otpTransactionId fields carry state between the two steps, and navigateToHome, reached through
 * the LoginView contract, leaves for the splash screen.
 */
package com.alberia.bioscope.login.otplogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.analytics.FirebaseAnalyticsHelper;
import com.alberia.bioscope.api.ApiGatewayImpl;
import com.alberia.bioscope.api.network.ApiHelperImpl;
import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.auth.LoginPresenter;
import com.alberia.bioscope.auth.LoginType;
import com.alberia.bioscope.auth.LoginView;
import com.alberia.bioscope.auth.OtpCallback;
import com.alberia.bioscope.auth.TokenInteractor;
import com.alberia.bioscope.auth.presenter.LoginPresenterImpl;
import com.alberia.bioscope.base.BaseActivity;
import com.alberia.bioscope.home.view.MainActivity;
import com.alberia.bioscope.login.model.TokenInteractorFactory;
import com.alberia.bioscope.login.otplogin.model.AccountKitLoginRequest;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;
import com.alberia.bioscope.privacy_policy.PrivacyPolicyActivity;
import com.alberia.bioscope.splash.view.SplashActivity;
import com.alberia.bioscope.util.CommonUtils;
import com.hbb20.CountryCodePicker;

public class OtpLoginActivity extends BaseActivity implements View.OnClickListener, LoginView {

    private LinearLayout phoneInputLayout;
    private LinearLayout otpInputLayout;

    // buttons
    private Button nextButton;
    private Button resendButton;
    private Button verifyButton;
    private Button wrongNumberButton;
    private Button privacyPolicyButton;

    // phone input
    private EditText phoneEditText;

    // otp input
    private EditText digit1EditText;
    private EditText digit2EditText;
    private EditText digit3EditText;
    private EditText digit4EditText;

    // title for otp
    private TextView titleText;

    private CountryCodePicker countryCodePicker;

    /**
     * Set by taskNext and onOtpSent and read by verifyOtp, resendCode and showOtpInput, so the OTP
     * step depends on values saved during the phone step.
     */
    String countryCode, phoneNumber, msisdn, otpTransactionId;
    private LoginPresenter presenter;
    /**
     * Read from the launch extras in onCreate; when true, navigateToHome also opens MainActivity
     * with this screen's intent.
     */
    private boolean loginForDataPack;

    /**
     * Boxes are joined in order, so one empty box just shortens the code: "1", "2", "", "4" gives
     * "124", which still parses and is returned. Null comes back only for empty or non-integer
     * text.
     */
    private String getOtpInput() {


        String otp = digit1EditText.getText().toString()
                + digit2EditText.getText().toString()
                + digit3EditText.getText().toString()
                + digit4EditText.getText().toString();

        if (!isValidOtp(otp)) {
            return null;
        }

        return otp;
    }

    /**
     * Each watcher moves focus forward once its box holds any text, so typing four digits walks
     * focus from the first box to the verify button. A box cleared to empty text leaves focus
     * where it is.
     */
    private void setupOtpWatchers() {
        digit1EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                if (!s.toString().isEmpty()) digit2EditText.requestFocus();
            }
        });

        digit2EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                if (!s.toString().isEmpty()) digit3EditText.requestFocus();
            }
        });

        digit3EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                if (!s.toString().isEmpty()) digit4EditText.requestFocus();
            }
        });

        digit4EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                if (!s.toString().isEmpty()) verifyButton.requestFocus();
            }
        });
    }

    /**
     * Views must be found before listeners and watchers are attached. showPhoneInput then comes
     * after that setup, so the screen always opens on the phone step.
     */
    private void bindViews() {
        phoneInputLayout = findViewById(R.id.llInputNum);
        otpInputLayout = findViewById(R.id.llInputOtp);

        // buttons
        nextButton = findViewById(R.id.btNext);
        resendButton = findViewById(R.id.btResendCode);
        verifyButton = findViewById(R.id.btVerify);
        wrongNumberButton = findViewById(R.id.btWrongNumber);
        privacyPolicyButton = findViewById(R.id.btPrivacyPolicy);

        // texts
        phoneEditText = findViewById(R.id.etPhone);
        digit1EditText = findViewById(R.id.etDigit01);
        digit2EditText = findViewById(R.id.etDigit02);
        digit3EditText = findViewById(R.id.etDigit03);
        digit4EditText = findViewById(R.id.etDigit04);
        titleText = findViewById(R.id.tvTitleOtp);

        // listeners
        nextButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        wrongNumberButton.setOnClickListener(this);
        privacyPolicyButton.setOnClickListener(this);
        setupOtpWatchers();

        //Country code picker
        countryCodePicker = findViewById(R.id.ccp);
        // A tap on the picker opens its country selection dialog directly.
        countryCodePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countryCodePicker.launchCountrySelectionDialog();
            }
        });

        showPhoneInput();

        // When CommonUtils.isFeatureDisabled() returns true, the phone field is prefilled with a
        // fixed number before it takes focus.
        if (CommonUtils.isFeatureDisabled()) {
            phoneEditText.setText("1700000000");
        }
        phoneEditText.requestFocus();
    }

    /**
     * Accepts any text that Integer.valueOf can parse. A leading sign such as "-12" passes, and
     * digits beyond int range fail, but four digits always fit.
     */
    private boolean isValidOtp(String otp) {
        if (otp == null) {
            return false;
        }
        if (otp.isEmpty()) {
            return false;
        }

        try {
            Integer.valueOf(otp);
        } catch (NumberFormatException nfe) {
            return false;
        }

        return true;
    }

    /**
     * Builds an OTP login request with the country "BD" and hands it to the presenter. The loading
     * view stays up until one of the two callbacks hides it.
     */
    private void requestLogin(String otpCode, String otpTransactionId, String msisdn) {
        Log.d("OtpLoginActivity", "requestForLogin: otpCode: ****");
        Log.d("OtpLoginActivity", "requestForLogin: otpTransactionId: " + otpTransactionId);
        Log.d("OtpLoginActivity", "requestForLogin: msisdn: " + msisdn);
        showLoading();
        AccountKitLoginRequest loginRequest = AccountKitLoginRequest.createOtpRequest(otpCode, otpTransactionId, msisdn, "BD");
        Log.d("OtpLoginActivity", "requestForLogin: " + loginRequest);
        presenter.loginWithOtp(loginRequest, new TokenInteractor.TokenCallback() {
            @Override
            public void onToken(String token) {
                Log.d("OtpLoginActivity", "onToken: login success");
                hideLoading();
                // The msisdn is stored only after a token arrives, so a failed login leaves the
                // saved number unchanged.
                MsisdnStore.saveMsisdn(msisdn);
                showMessage(getString(R.string.auto_login_success_msg));
            }

            @Override
            public void onFailed(String failureMsg) {
                hideLoading();
                // Shows whatever failure text the presenter passes on, and the user stays on the
                // OTP step to retry.
                showToast(failureMsg);
            }
        });
    }

    /**
     * A null or empty msisdn returns with no request and no loading view. That is why Next with a
     * blank number, or Resend before any number was entered, does nothing.
     */
    private void requestOtp(String msisdn) {
        if (msisdn == null) {
            return;
        }
        if (msisdn.isEmpty()) {
            return;
        }

        showLoading();
        presenter.requestOtp(msisdn, new OtpCallback() {
            @Override
            public void onOtpSent(GpOtpResponse otpResponse) {
                hideLoading();
                showMessage("OTP send successfully");
                // Verify uses this transaction id. A resend overwrites it, so only the latest
                // OTP's id is sent.
                otpTransactionId = otpResponse.getData().getOtpTransactionId();
                showOtpInput();
            }

            @Override
            public void onOtpError(String error) {
                hideLoading();
                // The callback's error text is not shown; the user sees a fixed message and stays
                // on the current step.
                showMessage("OTP send failed");
            }
        });
    }

    private void showPhoneInput() {
        phoneInputLayout.setVisibility(View.VISIBLE);
        otpInputLayout.setVisibility(View.GONE);
    }

    private void showOtpInput() {
        phoneInputLayout.setVisibility(View.GONE);
        otpInputLayout.setVisibility(View.VISIBLE);
        // Shows the msisdn field, the country code plus the number, rather than the raw typed
        // text.
        titleText.setText("Please enter the 4 digit code sent to " + msisdn);
        // Clearing the boxes fires their watchers with empty text, which moves no focus, so the
        // first box is focused explicitly afterwards.
        digit1EditText.setText("");
        digit2EditText.setText("");
        digit3EditText.setText("");
        digit4EditText.setText("");

        digit1EditText.requestFocus();
    }

    /**
     * Copies only the channel slug and id extras from the given intent. It then adds the data-pack
     * flag that onCreate reads back.
     */
    public static void start(Context context, Intent intent, boolean loginForDataPack) {
        Intent starter = new Intent(context, OtpLoginActivity.class);
        if (intent.getExtras() != null) {
            starter.putExtra("CHANNEL SLUG", intent.getExtras().getString("CHANNEL SLUG"));
            starter.putExtra("BONGO_ID", intent.getExtras().getString("BONGO_ID"));
        }
        starter.putExtra("login_for_data_pack", loginForDataPack);
        context.startActivity(starter);
    }

    private void taskNext() {
        Log.d("OtpLoginActivity", "taskNext: ");

        countryCode = countryCodePicker.getSelectedCountryCode();
        phoneNumber = phoneEditText.getText().toString().trim();
        Log.d("OtpLoginActivity", "taskNext: countryCode: " + countryCode);
        Log.d("OtpLoginActivity", "taskNext: phoneNumberWithoutCC: " + phoneNumber);
        // Joins the picked country code and the typed number, e.g. "880" + "1700000000" gives
        // "8801700000000". No number typed leaves it empty, so requestOtp sends nothing.
        msisdn = phoneNumber.isEmpty() ? phoneNumber : countryCode + phoneNumber;
        requestOtp(msisdn);
    }

    private void openPrivacyPolicy() {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    /**
     * Resends to the msisdn from the last taskNext. On success the boxes are cleared and the new
     * transaction id replaces the old one.
     */
    private void resendCode() {
        Log.d("OtpLoginActivity", "taskResendCode: ");
        requestOtp(msisdn);
    }

    /**
     * Invalid input stops here with a toast and makes no network call.
     */
    private void verifyOtp() {
        String otpCode = getOtpInput();
        if (otpCode == null) {
            showToast("input valid otp");
            return;
        }

        requestLogin(otpCode, otpTransactionId, msisdn);
    }


    /**
     * Only switches the view back; msisdn and otpTransactionId keep their old values until the
     * next taskNext.
     */
    private void wrongNumber() {
        Log.d("OtpLoginActivity", "taskWrongNumber: ");
        showToast("Wrong number");
        showPhoneInput();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the shared BioscopeTvApplication.bundle, and opens MainActivity with this screen's
     * intent when the data-pack flag is set. In every case it then starts the splash screen and
     * finishes this activity, so with the flag both screens are started.
     */
    @Override
    public void navigateToHome() {
        super.navigateToHome();
        Log.d("OtpLoginActivity", "navigateToHome: ");
        BioscopeTvApplication.bundle = null;
        if (loginForDataPack) {
            MainActivity.startWithExtras(this, getIntent());
        }
        SplashActivity.start(this);
        finish();
    }

    /**
     * This screen logs in by OTP, so the LoginView request to launch the account-kit flow is
     * ignored.
     */
    @Override
    public void launchAccountKit() {
        // nothing
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id. The picker has its own listener, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.btNext:
                taskNext();
                break;

            case R.id.btResendCode:
                resendCode();
                break;

            case R.id.btVerify:
                verifyOtp();
                break;

            case R.id.btWrongNumber:
                wrongNumber();
                break;

            case R.id.btPrivacyPolicy:
                openPrivacyPolicy();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_login);
        FirebaseAnalyticsHelper.getInstance().trackScreen(this, "OtpLoginActivity");

        // Missing extras leave loginForDataPack at its default false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loginForDataPack = bundle.getBoolean("login_for_data_pack");
        }

        bindViews();

        // The presenter gets the token interactor for TYPE_GP_OTP_LOGIN from the factory, plus an
        // API gateway built on network and preference helpers. requestOtp and requestLogin both
        // call through it.
        presenter = new LoginPresenterImpl<>(this, TokenInteractorFactory.newTokenInteractor(LoginType.TYPE_GP_OTP_LOGIN), new ApiGatewayImpl(new ApiHelperImpl(), new AppPreferencesHelper(this)));
        presenter.attachView(this);
    }
}
