/*
 * Hosts the TV login flow in one activity whose fragment holder swaps among login, OTP, tab-login
 * and apply-coupon fragments. On creation it reads the launch extras and, together with the OTP
 * settings in DeviceUtils, uses them to pick the first fragment. The fragments then report back
 * through the callback methods. Login complete, skip and a loaded theme all lead to
 * finishAndOpenSplash, which resets two MainApplication statics and restarts SplashActivity with
 * the content id, slug and entry flags captured at launch. The Companion builds the launch intents
 * that carry those extras.
 */
package saas.ott.smarttv.ui.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cg.BaseActivity;

import com.alberia.bioscope.R;

import util.AnalyticsEvents;
import di.DeviceUtils;

import kotlin.text.StringsKt;

import rf.AnalyticsTracker;

import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.ui.login.view.fragments.LoginFragment;
import saas.ott.smarttv.ui.login.view.fragments.OtpLoginFragment;
import saas.ott.smarttv.ui.login.view.fragments.TabLoginApplyCouponFragment;
import saas.ott.smarttv.ui.login.view.fragments.TabLoginFragment;
import saas.ott.smarttv.ui.splash.model.drawer.DynamicThemeRes;
import saas.ott.smarttv.ui.splash.view.SplashActivity;

import vh.ThemeCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import xg.LoginCallbacks;

public final class LoginActivity extends BaseActivity implements LoginCallbacks, ThemeCallback {

    public static final Companion Companion = new Companion(null);

    /**
     * Content id and slug are taken from the launch intent and handed to SplashActivity unchanged.
     * Both are null when the activity was started through launchWithSplashFlag.
     */
    private String bongoId;
    private String slug;
    private boolean isTvod;
    /**
     * Entry flags are read once in readIntentExtras. They choose the first fragment, the back
     * behaviour and whether finishing closes only this activity. All stay false when the intent
     * has no extras.
     */
    private boolean isFromCoupon;
    private boolean isFromExtra;
    private boolean isFromDetails;
    private boolean isFromPlayer;
    private boolean isSplash;

    public static final void startWithTvod(Context context, String bongoId, String slug, boolean isTvod) {
        Companion.launch(context, bongoId, slug, isTvod);
    }

    public static final void startWithTvodFlags(Context context, String bongoId, String slug, boolean isTvod, boolean isFromCoupon) {
        Companion.launchWithCouponFlag(context, bongoId, slug, isTvod, isFromCoupon);
    }

    @Override
    public void onLoginComplete() {
        finishAndOpenSplash();
    }

    /**
     * Always replaces the holder's content, even when TabLoginFragment is not shown yet, using the
     * instance its getInstance returns.
     */
    @Override
    public void onShowTabLogin() {
        Fragment tabLoginFragment = TabLoginFragment.Companion.getInstance();
        Intrinsics.checkNotNull(tabLoginFragment);
        replaceFragment(tabLoginFragment, "TabLoginFragment");
    }

    /**
     * The message must be non-null. After the base handling, only the text Login Cancelled,
     * compared ignoring case, closes the activity. Any other error leaves the current fragment in
     * place.
     */
    @Override
    public void onLoginError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.onLoginError(message);

        if (StringsKt.equals(message, "Login Cancelled", true)) {
            finish();
        }
    }

    /**
     * The theme is applied and also kept in the static AnalyticsTracker.themeRes, so it outlives
     * this activity. menuRes.getData() must be non-null.
     */
    @Override
    public void onMenuLoadSuccess(DynamicThemeRes menuRes) {
        Intrinsics.checkNotNullParameter(menuRes, "menuRes");
        Log.d("LoginActivity", "onMenuLoadSuccess() called with: menuRes = [" + menuRes + "]");
        applyTheme(menuRes.getData().getTheme());
        AnalyticsTracker.themeRes = menuRes;
        finishAndOpenSplash();
    }

    @Override
    public void onSkipLogin() {
        finishAndOpenSplash();
    }

    @Override
    public void onShowLoginFragment() {
        replaceWithLoginFragment();
    }

    /**
     * Default back handling applies when the activity came from a coupon, was not launched from
     * the splash, already has LoginFragment attached, or has OTP login as the default. Otherwise
     * the shown fragment is swapped for LoginFragment. For example, a splash launch with OTP
     * forced but not default opens OtpLoginFragment. The first back press shows LoginFragment, and
     * the second finds its tag and goes to the dispatcher.
     */
    @Override
    public void onBackPressed() {
        if (this.isFromCoupon || !this.isSplash || getSupportFragmentManager().findFragmentByTag("LoginFragment") != null || DeviceUtils.isOtpLoginDefault()) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        Fragment loginFragment = LoginFragment.getInstance();
        Intrinsics.checkNotNullExpressionValue(loginFragment, "getInstance()");
        replaceFragment(loginFragment, "LoginFragment");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before readIntentExtras, because the first fragment is added into
        // its layout_fragment_holder.
        setContentView(R.layout.activity_login);
        readIntentExtras();
        // Keeps the display on while this activity is in front, so the screen does not sleep
        // during login.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Each show method follows one pattern. If no fragment with its tag is attached, it adds one
     * with commitAllowingStateLoss. If one is attached, as after recreation restores fragments, it
     * replaces the holder's content with the factory's instance through a plain commit.
     */
    private final void showApplyCouponFragment() {
        if (getSupportFragmentManager().findFragmentByTag("TabLoginApplyCouponFragment") == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_holder,
                            TabLoginApplyCouponFragment.Companion.create(),
                            "TabLoginApplyCouponFragment");
            Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.b\u2026oginApplyCouponFragment\")");
            transaction.commitAllowingStateLoss();
            return;
        }
        Fragment applyCouponFragment = TabLoginApplyCouponFragment.Companion.create();
        Intrinsics.checkNotNull(applyCouponFragment);
        replaceFragment(applyCouponFragment, "TabLoginApplyCouponFragment");
    }

    private final void showLoginFragment() {
        if (getSupportFragmentManager().findFragmentByTag("LoginFragment") == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_holder,
                            LoginFragment.getInstance(),
                            "LoginFragment");
            Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.b\u2026tance(), \"LoginFragment\")");
            transaction.commitAllowingStateLoss();
            return;
        }
        Fragment loginFragment = LoginFragment.getInstance();
        Intrinsics.checkNotNullExpressionValue(loginFragment, "getInstance()");
        replaceFragment(loginFragment, "LoginFragment");
    }

    private final void showOtpLoginFragment() {
        if (getSupportFragmentManager().findFragmentByTag("OtpLoginFragment") == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_holder,
                            OtpLoginFragment.Companion.getOrCreateFragment(),
                            "OtpLoginFragment");
            Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.b\u2026ce!!, \"OtpLoginFragment\")");
            transaction.commitAllowingStateLoss();
            return;
        }
        Fragment otpLoginFragment = OtpLoginFragment.Companion.getOrCreateFragment();
        Intrinsics.checkNotNull(otpLoginFragment);
        replaceFragment(otpLoginFragment, "OtpLoginFragment");
    }

    private final void showTabLoginFragment() {
        if (getSupportFragmentManager().findFragmentByTag("TabLoginFragment") == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_holder,
                            TabLoginFragment.Companion.getInstance(),
                            "TabLoginFragment");
            Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.b\u2026ce!!, \"TabLoginFragment\")");
            transaction.commitAllowingStateLoss();
            return;
        }
        Fragment tabLoginFragment = TabLoginFragment.Companion.getInstance();
        Intrinsics.checkNotNull(tabLoginFragment);
        replaceFragment(tabLoginFragment, "TabLoginFragment");
    }

    /**
     * Checks the tags LoginFragment, TabLoginApplyCouponFragment and TabLoginFragment one by one.
     * For each one found, it removes the object that fragment's factory returns, in a separate
     * transaction that may commit after state is saved.
     */
    private final void removeFragments() {
        if (getSupportFragmentManager().findFragmentByTag("LoginFragment") != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment loginFragment = LoginFragment.getInstance();
            Intrinsics.checkNotNull(loginFragment);
            transaction.remove(loginFragment).commitAllowingStateLoss();
        }
        if (getSupportFragmentManager().findFragmentByTag("TabLoginApplyCouponFragment") != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment applyCouponFragment = TabLoginApplyCouponFragment.Companion.create();
            Intrinsics.checkNotNull(applyCouponFragment);
            transaction.remove(applyCouponFragment).commitAllowingStateLoss();
        }
        if (getSupportFragmentManager().findFragmentByTag("TabLoginFragment") != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment tabLoginFragment = TabLoginFragment.Companion.getInstance();
            Intrinsics.checkNotNull(tabLoginFragment);
            transaction.remove(tabLoginFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Chooses the first screen by precedence: the coupon flag first, then any OTP signal (the
     * KEY_OTP_LOGIN extra, OTP default or OTP forced), then the splash flag, and otherwise tab
     * login. For example, launchWithCouponFlag with isFromCoupon true shows the apply-coupon
     * fragment even when OTP login is forced.
     */
    private final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Flags are read only when extras exist. With none, all stay false and the choice falls
        // through to the OTP settings or tab login.
        if (extras != null) {
            this.isFromExtra = extras.getBoolean(AnalyticsEvents.KEY_OTP_LOGIN);
            this.isFromCoupon = extras.getBoolean(AnalyticsEvents.KEY_APPLY_COUPON);
            this.bongoId = getIntent() != null ? getIntent().getStringExtra("BONGO_ID") : null;
            this.slug = getIntent() != null ? getIntent().getStringExtra("SLUG") : null;
            Intent intent = getIntent();
            Intrinsics.checkNotNull(intent);
            this.isTvod = intent.getBooleanExtra("IS_TVOD", false);

            this.isFromDetails = intent.getBooleanExtra("KEY_IS_FROM_DETAILS", false);

            this.isFromPlayer = intent.getBooleanExtra("KEY_IS_FROM_PLAYER", false);
            this.isSplash = intent.getBooleanExtra("IS_SPLASH", false);
        }
        if (this.isFromCoupon) {
            showApplyCouponFragment();
        } else if (this.isFromExtra || DeviceUtils.isOtpLoginDefault() || DeviceUtils.isOtpLoginForced()) {
            showOtpLoginFragment();
        } else if (this.isSplash) {
            showLoginFragment();
        } else {
            showTabLoginFragment();
        }
    }

    /**
     * This is the shared exit for login complete, skip and theme loaded. Fragments are removed
     * first, then the two MainApplication statics are reset, then SplashActivity starts with the
     * stored content id, slug, TVOD flag and entry flags.
     */
    private final void finishAndOpenSplash() {
        removeFragments();
        MainApplication.appInstanceId = null;
        MainApplication.isEnabled = true;
        SplashActivity.companion.startWithExtras(this, this.bongoId, this.slug, this.isTvod, this.isFromDetails, this.isFromPlayer);
        // From details or player only this activity is closed. Every other entry uses
        // finishAffinity(), which closes this activity and those below it in the task that share
        // its affinity.
        if (this.isFromDetails || this.isFromPlayer) {
            finish();
        } else {
            finishAffinity();
        }
    }

    /**
     * Uses a plain commit, which throws IllegalStateException if called after the activity has
     * saved its state. The add paths instead allow state loss.
     */
    private final void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_holder, fragment, tag);
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.b\u2026nt_holder, fragment, tag)");
        transaction.commit();
    }

    private final void replaceWithLoginFragment() {
        Fragment loginFragment = LoginFragment.getInstance();
        Intrinsics.checkNotNullExpressionValue(loginFragment, "getInstance()");
        replaceFragment(loginFragment, "LoginFragment");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The caller is detected from the simple class name of context: DetailsActivity or
         * PlayerActivity sets the matching flag, which later makes finishAndOpenSplash call finish
         * instead of finishAffinity. bongoId must be non-null, and a null slug is sent as an empty
         * string.
         */
        public final void launch(Context context, String bongoId, String slug, boolean isTvod) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bongoId, "bongoId");
            Intent startIntent = new Intent(context, LoginActivity.class);
            startIntent.putExtra("BONGO_ID", bongoId);
            startIntent.putExtra("SLUG", slug == null ? "" : slug);
            startIntent.putExtra("IS_TVOD", isTvod);
            if (Intrinsics.areEqual(context.getClass().getSimpleName(), "DetailsActivity")) {
                startIntent.putExtra("KEY_IS_FROM_DETAILS", true);
            } else if (Intrinsics.areEqual(context.getClass().getSimpleName(), "PlayerActivity")) {
                startIntent.putExtra("KEY_IS_FROM_PLAYER", true);
            }
            context.startActivity(startIntent);
        }

        /**
         * Puts the same extras as launch, plus KEY_APPLY_COUPON. When isFromCoupon is true,
         * readIntentExtras opens the apply-coupon fragment before any other check.
         */
        public final void launchWithCouponFlag(Context context, String bongoId, String slug, boolean isTvod, boolean isFromCoupon) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bongoId, "bongoId");
            Intent startIntent = new Intent(context, LoginActivity.class);
            startIntent.putExtra("BONGO_ID", bongoId);
            startIntent.putExtra("SLUG", slug == null ? "" : slug);
            startIntent.putExtra("IS_TVOD", isTvod);
            if (Intrinsics.areEqual(context.getClass().getSimpleName(), "DetailsActivity")) {
                startIntent.putExtra("KEY_IS_FROM_DETAILS", true);
            } else if (Intrinsics.areEqual(context.getClass().getSimpleName(), "PlayerActivity")) {
                startIntent.putExtra("KEY_IS_FROM_PLAYER", true);
            }
            startIntent.putExtra(AnalyticsEvents.KEY_APPLY_COUPON, isFromCoupon);
            context.startActivity(startIntent);
        }

        /**
         * Sets only IS_SPLASH, so the content id and slug reach SplashActivity as null and the
         * caller flags stay false.
         */
        public final void launchWithSplashFlag(Context context, boolean isSplash) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent startIntent = new Intent(context, LoginActivity.class);
            startIntent.putExtra("IS_SPLASH", isSplash);
            context.startActivity(startIntent);
        }
    }

    /**
     * Opens the login screen with only the splash flag, as Companion.launchWithSplashFlag does.
     */
    public static final void start(Context context, boolean isSplash) {
        Companion.launchWithSplashFlag(context, isSplash);
    }
}
