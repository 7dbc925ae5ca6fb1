/*
 * Runs the login screen: this fragment owns the DeviceLoginPresenter and the current code, while
 * its child tabs only display it. A code is requested in onStart and the presenter is stopped in
 * onStop. Each new code goes to the header and the current tab at once, and codeDelivery hands it
 * to any tab resumed later. A received token is stored in the device preferences, and
 * onProfileLoaded fetches the theme before handing control back through ThemeCallback or
 * LoginCallbacks.
 */
package saas.ott.smarttv.ui.login.view.fragments;

import ag.FragmentTabLoginBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alberia.bioscope.R;
import com.alberia.bioscope.auth.LoginType;

import analytics.Analytics;

import devicelogin.DeviceLoginPresenter;
import devicelogin.TokenCallback;

import deviceloginimpl.DeviceLoginPresenterImpl;

import di.AnalyticsLogger;
import di.DeviceUtils;
import di.Logger;

import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.base.BaseFragment;
import saas.ott.smarttv.ui.home.model.ProfileInfo;
import saas.ott.smarttv.ui.login.model.DeviceLoginCode;
import saas.ott.smarttv.ui.splash.data.SplashEndPoint;
import saas.ott.smarttv.ui.splash.model.drawer.DynamicThemeRes;

import tracking.PageTracker;

import util.AnalyticsEvents;
import utils.TokenDecoder;

import vh.ThemeCallback;

import xg.CodeListener;
import xg.LoginCallbacks;

import xh.VersionHelper;

import zf.DeviceInfo;

/**
 * Login options in tabs: the device login code as a QR image or as text, and a phone number
 * login. A code is requested while the screen is shown and replaced when it expires. Once the user
 * approves it on another device (or logs in on the phone tab) the TV is signed in, the theme is
 * loaded again and the host starts the app over. One instance is shared through getInstance.
 */
public final class TabLoginFragment extends BaseFragment implements TokenCallback {
    /**
     * Set through setCurrentInstance, so getInstance returns the same fragment object until
     * someone replaces it.
     */
    private static TabLoginFragment instance;
    public static final Companion Companion = new Companion();
    private FragmentTabLoginBinding binding;
    /**
     * The hosting activity, cast in onCreate; a host that is not a LoginCallbacks throws
     * ClassCastException there.
     */
    private LoginCallbacks loginListener;
    /**
     * Created in onCreate with this fragment as its TokenCallback, so codes, tokens, profile and
     * errors come back to the methods below.
     */
    private DeviceLoginPresenter deviceLoginPresenter;
    /**
     * The code shown and how long it stays valid ("10:00"); null until the first code arrives.
     */
    private String code;
    private String timer;

    /**
     * A tab that comes up is given the current code. It is posted, so the tab's view is on screen
     * when the code is drawn.
     */
    private final FragmentManager.FragmentLifecycleCallbacks codeDelivery = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(FragmentManager fm, final Fragment f) {
            // Only tabs that can show a code and already have a view are served. The null check on
            // code runs later, inside the posted task, so a code that arrives in the meantime is
            // shown and a cleared one is skipped.
            if (f instanceof CodeListener && f.getView() != null) {
                f.getView().post(() -> {
                    if (code != null) {
                        ((CodeListener) f).showCode(code, timer);
                    }
                });
            }
        }
    };

    public static Fragment getInstance() {
        return Companion.getInstance();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginListener = (LoginCallbacks) getActivity();
        // The presenter reports back through this fragment's TokenCallback methods.
        deviceLoginPresenter = new DeviceLoginPresenterImpl(this);
        // Passing false watches only direct children, the tabs, not fragments nested inside them.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(codeDelivery, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated here and set to null in onDestroyView; code that can run without a view checks
        // it for null.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        Logger.logFragmentEntry(BaseFragment.Companion.getLogTag(), getSimpleClassName());
        // Each tab button replaces the container with that tab's instance.
        binding.tabQrButton.setOnClickListener(v -> showTab(TabLoginQrFragment.Companion.getInstance()));
        binding.tabOnlineButton.setOnClickListener(v -> showTab(TabLoginOnlineFragment.Companion.getInstance()));
        binding.tabPhoneButton.setOnClickListener(v -> showTab(TabLoginPhoneFragment.Companion.getFragment()));
        binding.skipButton.setOnClickListener(v -> loginListener.onSkipLogin());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh view gets the QR tab. After a recreation the child manager has already restored
        // a tab, and replacing it would switch back to QR.
        if (getChildFragmentManager().findFragmentById(R.id.tabContainer) == null) {
            showTab(TabLoginQrFragment.Companion.getInstance());
        }
        // Focus starts on the QR button for remote-control navigation.
        binding.tabQrButton.requestFocus();
    }

    /**
     * Codes are asked for only while the screen is shown; each time it is shown anew, a new code.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Cleared first, so a tab resumed before the new code arrives is not given the old,
        // possibly expired one.
        code = null;
        deviceLoginPresenter.requestDeviceCode();
    }

    @Override
    public void onStop() {
        // Stopped before super.onStop, so no presenter work continues while the screen is hidden.
        deviceLoginPresenter.stop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter can still call back after the view is gone, which is why onDeviceLoginCode
        // checks binding.
        binding = null;
    }

    private void showTab(Fragment tab) {
        // commit runs asynchronously, so findFragmentById returns the previous tab until the
        // transaction has executed.
        getChildFragmentManager().beginTransaction().replace(R.id.tabContainer, tab).commit();
    }

    /**
     * A new code (the first, or one that replaces an expired one) replaces whatever the current
     * tab shows; a tab shown later gets it when it comes up.
     */
    @Override
    public void onDeviceLoginCode(DeviceLoginCode deviceLoginCode) {
        code = deviceLoginCode.getUserCode();
        // A missing expiry counts as 0 seconds and shows as "0:00".
        long seconds = deviceLoginCode.getExpiresIn() != null ? deviceLoginCode.getExpiresIn() : 0;
        // Example: 600 seconds gives 600/60 = 10 and 600%60 = 0, so "10:00"; 125 gives "2:05".
        // Locale.US keeps the digits ASCII.
        timer = String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        // Without a view only the fields are updated; the text is shown once a tab asks for it.
        if (binding != null) {
            binding.instructionText.setText(getString(R.string.login_code_instruction, deviceLoginCode.getVerificationUri()));
            binding.timerText.setText(getString(R.string.login_code_valid_for, timer));
        }
        // Looked up on each new code. The current tab gets updateCode, while a tab resumed later
        // gets showCode with the timer through codeDelivery.
        Fragment tab = getChildFragmentManager().findFragmentById(R.id.tabContainer);
        if (tab instanceof CodeListener) {
            ((CodeListener) tab).updateCode(code);
        }
    }

    /**
     * A code approved on another device, or a phone login on the phone tab: the session is stored,
     * then confirmed by the user's profile.
     */
    @Override
    public void onTokenReceived(String token, LoginType loginType) {
        DeviceInfo prefs = requirePreferencesHelper();
        // Cleared before the new values are written, so it cannot undo the setters that follow.
        prefs.clearSession();
        // A refresh token is decoded from the received token; when decoding gives null, none is
        // stored.
        String refreshToken = TokenDecoder.decode(token);
        if (refreshToken != null) {
            prefs.setRefreshToken(refreshToken);
        }
        prefs.setAccessToken(token);
        // The flag is true only for GP OTP and device logins and false for every other login type.
        prefs.setLoginTypeFlag(loginType == LoginType.TYPE_GP_OTP_LOGIN || loginType == LoginType.TYPE_DEVICE_LOGIN);
        prefs.setLoginType(loginType.name());
        Analytics.logEvent(AnalyticsEvents.LOGIN, loginType.name());
        deviceLoginPresenter.requestDeviceCode();
    }

    /**
     * The TV is signed in: the profile is kept and the theme loaded again, then the host starts
     * the app over (without the theme if it cannot be loaded).
     */
    @Override
    public void onProfileLoaded(ProfileInfo profileInfo) {
        hideLoading();
        DeviceUtils.saveProfile(profileInfo);
        AnalyticsLogger.logLoginEvent();
        PageTracker.trackPage("page_login");
        showMessage(getString(R.string.login_success_msg));
        // The theme is requested with the app's version name; the answer decides which host
        // callback ends the login.
        ApiClient.create(SplashEndPoint.class).getTheme(new VersionHelper().getVersionName()).enqueue(new Callback<DynamicThemeRes>() {
            @Override
            public void onResponse(Call<DynamicThemeRes> call, Response<DynamicThemeRes> response) {
                DynamicThemeRes theme = response.body();
                // The answer can arrive after the fragment has left its activity; in that case
                // nothing is called.
                if (!isAdded()) {
                    return;
                }
                // The theme is handed over only when the response succeeded, has data and the
                // activity implements ThemeCallback; any other outcome ends the login without a
                // theme.
                if (response.isSuccessful() && theme != null && theme.getData() != null && getActivity() instanceof ThemeCallback) {
                    ((ThemeCallback) getActivity()).onMenuLoadSuccess(theme);
                } else {
                    loginListener.onLoginComplete();
                }
            }

            @Override
            public void onFailure(Call<DynamicThemeRes> call, Throwable t) {
                // A failed theme request still completes the login, as long as the fragment is
                // attached.
                if (isAdded()) {
                    loginListener.onLoginComplete();
                }
            }
        });
    }

    @Override
    public void onApiError(BaseErrorRes error) {
        hideLoading();
        String message = error.getMessage();
        // A null or empty message falls back to the generic error string.
        showMessage(message != null && !message.isEmpty() ? message : getString(R.string.some_error));
    }

    /**
     * Private constructor; the single Companion lives in the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public final Fragment getInstance() {
            // Creates the fragment lazily on first use and returns the same one afterwards; this
            // class never resets it to null.
            if (TabLoginFragment.getCurrentInstance() == null) {
                TabLoginFragment.setCurrentInstance(new TabLoginFragment());
            }
            return TabLoginFragment.getCurrentInstance();
        }
    }

    public static final TabLoginFragment getCurrentInstance() {
        return instance;
    }

    /**
     * Public setter, so whatever is set here is what getInstance returns next.
     */
    public static final void setCurrentInstance(TabLoginFragment tabLoginFragment) {
        instance = tabLoginFragment;
    }
}
