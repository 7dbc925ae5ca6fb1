/*
 * Drives the startup screen from launch to the first real screen, using a presenter and a version
 * checker that report back through the callback methods here. onCreate binds the layout and, when
 * access is allowed, initialize fetches data and asks for the location. The country code then
 * leads to a dialog or a token request, login results lead to a version check, and a loaded theme
 * leads to navigateNext, which opens details, player or home and finishes. A force-update path
 * instead sends the user to the Play Store, or downloads and installs an APK. Intent extras kept
 * in fields decide where navigateNext goes.
 */
package saas.ott.smarttv.ui.splash.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.alberia.bioscope.R;

import cg.BaseActivity;
import com.alberia.bioscope.base.DialogActionListener;

import di.AnalyticsLogger;
import di.DeviceUtils;
import di.Logger;

import com.alberia.bioscope.custom.ForceUpdateDialog;

import kotlin.NotImplementedError;

import analytics.Analytics;

import rf.AnalyticsTracker;
import tracking.EventLogger;

import ag.ActivitySplashBinding;

import ci.ContentLoader;
import ci.Notifier;

import session.SessionManager;

import qf.AccessGuard;

import types.ContentType;

import wg.DeviceState;

import wh.SplashPresenterImpl;
import wh.VersionCheckerImpl;

import xf.ApiCallback;
import xf.DialogHelper;

import xh.NavigationHelper;
import xh.VersionHelper;

import yf.DialogHelperImpl;

import com.alberia.bioscope.auth.LoginType;

import vh.SplashPresenter;
import vh.SplashView;
import vh.ThemeCallback;
import vh.VersionChecker;

import java.io.File;
import java.util.List;

import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.block_access.BlockAccessActivity;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.home.view.HomeActivity;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import saas.ott.smarttv.ui.splash.model.VersionCheckModel;
import saas.ott.smarttv.ui.splash.model.VersionCheckResponseModel;
import saas.ott.smarttv.ui.splash.model.drawer.DynamicThemeRes;
import saas.ott.smarttv.ui.subscription.model.Subscription;

/**
 * Serves as the view for the splash presenter and receives its API and theme callbacks, so most
 * methods below are steps in one chain of requests and responses rather than standalone actions.
 */
public final class SplashActivity extends BaseActivity implements SplashView, ApiCallback, ThemeCallback {


    /**
     * Shared entry point for callers that open this screen; the private constructor makes this the
     * only instance.
     */
    public static final Starter companion = new Starter();
    /**
     * Directory the APK is written into and read from; createTempDir replaces this initial value
     * with a folder under the external cache, and installApk joins it with apkFileName.
     */
    public static String tempDir = "/storage/emulated/0/sample_smart_tv.apk";
    public static String apkFileName = "sample_smart_tv.apk";
    private ActivitySplashBinding binding;
    private Context context;
    /**
     * Counts empty country-code answers in onCountryCodeReceived; it is never reset, so the retry
     * limit applies once per activity instance.
     */
    private int retryCount;
    private SplashPresenter presenter;
    private VersionChecker versionChecker;
    private DialogHelper dialogHelper;

    /**
     * These five fields come from the launch intent and are read only by navigateNext to pick the
     * next screen.
     */
    private String contentId;
    private String slug;
    private boolean isTvod;
    private boolean isFromDetails, isFromPlayer;

    /**
     * Set by showForceUpdateDialog so that the no-internet retry and the Play Store fallback can
     * download the same URL later.
     */
    private String apkUrl;

    /**
     * Starter class for launching SplashActivity from different places.
     */
    public static final class Starter {
        private Starter() {
        }

        /**
         * Start SplashActivity without extras.
         *
         * @param context current context
         */
        public final void start(final Context context) {
            // The intent is built even for a null context but only started when the context
            // exists, so a null context is silently ignored.
            Intent intent = new Intent(context, SplashActivity.class);
            if (context != null) {
                context.startActivity(intent);
            }

        }

        /**
         * Start SplashActivity with optional details.
         *
         * @param context       current context
         * @param contentId     content id
         * @param slug          content slug
         * @param isTvod        whether tvod content
         * @param isFromDetails whether from details screen
         * @param isFromPlayer  whether from player screen
         */
        public final void startWithExtras(Context context, String contentId, String slug, Boolean isTvod, boolean isFromDetails, boolean isFromPlayer) {
            Intent intent = new Intent(context, SplashActivity.class);
            // Null ids and slugs become empty strings and a null TVOD flag becomes false, so
            // readIntentExtras never meets a missing extra from this starter.
            intent.putExtra("BONGO_ID", contentId != null ? contentId : "");
            intent.putExtra("SLUG", slug != null ? slug : "");
            intent.putExtra("IS_TVOD", isTvod != null ? isTvod : false);
            intent.putExtra("KEY_IS_FROM_DETAILS", isFromDetails);
            intent.putExtra("KEY_IS_FROM_PLAYER", isFromPlayer);
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Request package list required for the app.
     */
    private void fetchPackages() {
        Log.d("SplashActivity", "fetchPackages() called");
        ContentLoader.fetchPackages();
    }

    /**
     * Request user-eligible TVOD content list.
     */
    private void fetchTvodContentList() {
        Log.d("SplashActivity", "fetchUserEligibleTvodContentList() called");
        ContentLoader.fetchUserEligibleTvodContentList();
    }

    /**
     * If login expired, clear stored session data.
     */
    private void checkSession() {
        // Runs before prepareAppData and the later login checks, so those steps read the state
        // this cleanup leaves behind.
        if (getPrefs().isLoginExpired()) {
            getPrefs().clearSession();
            Analytics.INSTANCE.reset();
            // The session manager is updated with whatever user id remains after clearSession.
            SessionManager.INSTANCE.update(getPrefs().getUserId());
        }
    }

    /**
     * Initialize basic app UI and content loading before main flow.
     */
    private void initialize() {
        // The presenter, dialog helper and version checker are created first because every later
        // step and callback calls into them.
        presenter = new SplashPresenterImpl(this, new NavigationHelper(),this);
        dialogHelper = new DialogHelperImpl(this);
        versionChecker = new VersionCheckerImpl(getPrefs(), this, new VersionHelper());

        MainApplication.isEnabled = true;

        setupViews();        // View configurations

        // Order matters: session cleanup runs before prepareAppData, which reads the logged-in
        // flag to decide whether to start analytics logging.
        checkSession();      // Session validation

        prepareAppData();

        fetchPackages();     // Load packages

        fetchTvodContentList();  // Load eligible TVOD contents

        // Starts the callback chain: the location request ends in onCountryCodeReceived, and
        // without network a dialog lets the user retry or leave.
        checkPermissionsOrLocation();   // Location fetch
    }

    /**
     * Read values passed by the activity starter.
     */
    private void readIntentExtras() {
        // Missing string extras stay null and missing flags become false, so a plain start() leads
        // navigateNext to the home screen.
        if (getIntent() != null) {
            contentId = getIntent() != null ? getIntent().getStringExtra("BONGO_ID") : null;
            slug = getIntent() != null ? getIntent().getStringExtra("SLUG") : null;
            isTvod = getIntent().getBooleanExtra("IS_TVOD", false);
            isFromDetails = getIntent().getBooleanExtra("KEY_IS_FROM_DETAILS", false);
            isFromPlayer = getIntent().getBooleanExtra("KEY_IS_FROM_PLAYER", false);
        }

        // Touches the binding, so this must run after the layout is set in onCreate.
        if (DeviceUtils.isTv()) {
            binding.imageLogo.setVisibility(View.VISIBLE);
        } else {
            binding.imageLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Ensure temporary directory exists before APK download.
     */
    private void createTempDir() {
        // Rebuilt on each call from the external cache folder and ends in a separator, so new
        // File(tempDir, apkFileName) resolves inside it.
        tempDir = this.getExternalCacheDir() + File.separator + "tempfiles" + File.separator;
        File folder = new File(tempDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * Check if Google Play Services is available (used for the update decision).
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability gms = GoogleApiAvailability.getInstance();
        int status = gms.isGooglePlayServicesAvailable(this);
        // Any status other than SUCCESS counts as unavailable, which sends handleUpdate to the
        // direct download path.
        return status == ConnectionResult.SUCCESS;
    }

    /**
     * Start analytics logging for logged-in users.
     */
    private void prepareAppData() {
        if (getPrefs().isLoggedIn()) {
            AnalyticsLogger.start();
        }
    }

    /**
     * Invoke version-check flow.
     */
    private void startVersionCheck() {
        versionChecker.start();
    }

    /**
     * Decide which screen to open after splash logic.
     */
    private void navigateNext() {
        // Checks run in order: a details origin wins, then a player origin with a current content
        // item, then a player origin with a current channel. For example, with isFromDetails
        // false, isFromPlayer true, no current content and a channel whose id is 7, the player
        // opens for channel 7.
        if (isFromDetails || (isFromPlayer && AnalyticsTracker.store.getCurrentContent() != null)) {
            DetailsActivity.start(this, "", contentId, slug, isTvod);
        } else if (isFromPlayer && AnalyticsTracker.store.getCurrentChannel() != null) {
            // Without a context or a channel id no screen is opened here, but the activity still
            // closes below.
            if (context != null && AnalyticsTracker.store.getCurrentChannel() != null && AnalyticsTracker.store.getCurrentChannel().getId() != null) {
                PlayerActivity.Companion.launch(
                        context,
                        AnalyticsTracker.store.getCurrentChannel() != null ? AnalyticsTracker.store.getCurrentChannel().getId() : null,
                        ContentType.CHANNEL,
                        false,
                        AnalyticsTracker.store.getCurrentChannel() != null ? AnalyticsTracker.store.getCurrentChannel().isTvod() : null
                );
            }
        } else {
            HomeActivity.start(this);
        }
        // The splash always finishes after choosing, so going back from the next screen does not
        // return here.
        closeActivity();
    }

    /**
     * Save user session data after login.
     */
    private void saveLoginInfo(String token, LoginType loginType) {
        // Old login details are cleared first so that no value from an earlier login survives;
        // loginType must be non-null because its name is stored.
        getPrefs().clearLoginInfo();
        getPrefs().setToken(token);
        getPrefs().setGuest(false);
        getPrefs().setLoginType(loginType.name());
    }

    /**
     * Entry point for update decision.
     */
    private void handleUpdate(String apkUrl) {
        // The Play Store is preferred when Play Services work; otherwise the APK is fetched
        // directly from the given URL.
        if (isGooglePlayServicesAvailable()) {
            openPlayStore();
            Logger.log("SplashActivity", "updateApp() called with: isGooglePlayServicesAvailable = [" + isGooglePlayServicesAvailable() + "]");
        } else {
            downloadApk(apkUrl);
        }
    }

    /**
     * Download APK from server when Play Store unavailable.
     */
    private void downloadApk(String apkUrl) {
        createTempDir();

        if (presenter != null) {
            // Without network, a dialog offers to retry with the stored apkUrl field or to close
            // the screen; with network, the presenter downloads and reports through
            // onApkDownloaded or onErrorDownloadApk.
            if (isNetworkAvailable()) {
                presenter.downloadApk(apkUrl);
            } else {
                showNoInternetDialog(new DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        downloadApk(SplashActivity.this.apkUrl);
                    }

                    @Override
                    public void onNegativeClick() {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Try opening Play Store for update. Fallback to APK download.
     */
    private void openPlayStore() {
        final String appPkgName = getPackageName();

        try {
            // The market scheme opens the store app; if no app handles it, the web store page is
            // tried, and if that also fails the APK is downloaded instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkgName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPkgName)));
            } catch (Exception e) {
                downloadApk(apkUrl);
            }
        }
    }

    private void requestVersionCheck() {
        // Sends the fixed model from buildVersionCheckModel with the stored token; results arrive
        // in onVersionCheckSuccess or onVersionCheckFailed.
        presenter.checkVersion(buildVersionCheckModel(), getPrefs().getToken());
    }

    private void setupViews() {
    }

    private void requestLocation() {
        presenter.requestLocation();
    }

    private void checkPermissionsOrLocation() {
        if (isNetworkAvailable()) {
            requestLocation();
        } else {
            showNoInternetDialog(new DialogActionListener() {
                @Override
                public void onPositiveClick() {
                    requestLocation();
                }

                @Override
                public void onNegativeClick() {
                    finish();
                }
            });
        }
    }

    private void sendTokenRequest() {
        // Token results come back as onLoginSuccess, onLoginFailed or onLoginSkipped, and all
        // three continue to the version check.
        presenter.requestToken(getPrefs());
    }

    private void showDialog() {
        if (dialogHelper != null) {
            dialogHelper.show();
        }
    }

    @Override
    public void onForceUpdate(String updatedApkUrl) {
        // Reached when an update is mandatory; the dialog holds the flow until the user updates or
        // leaves.
        showForceUpdateDialog(updatedApkUrl);
    }

    public void closeActivity() {
        finish();
    }

    public VersionCheckModel buildVersionCheckModel() {
        VersionCheckModel model = new VersionCheckModel();
        // The model carries fixed identity values rather than reading them from the installed
        // package.
        model.setPackageName("com.example.tvapp");
        model.setVersionName("4.2.0");
        model.setDeviceType("ANDROID_TV");
        return model;
    }

    public void installApk() {
        try {
            // Uses the same static folder and file name the download wrote to, so createTempDir
            // must have run before this.
            File toInstall = new File(tempDir, apkFileName);
            Uri apkUri;

            // From Android N (API 24) a plain file URI cannot be handed to another app, so a
            // FileProvider content URI is used there; older versions pass the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(this, "com.alberia.bioscope.fileprovider", toInstall);
            } else {
                apkUri = Uri.fromFile(toInstall);
            }

            Intent promptInstall = new Intent();
            promptInstall.setAction(Intent.ACTION_VIEW);
            promptInstall.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // The installer needs read access to the content URI, and this flag grants it for this
            // intent.
            promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Logger.log("Lofting", "About to install new .apk");
            startActivity(promptInstall);

        } catch (Exception e) {
            // Any failure, such as a missing file or an unresolvable provider, shows a generic
            // error and closes the splash.
            e.printStackTrace();
            showMessage(R.string.some_error);
            closeActivity();
        }
    }

    @Override
    public void onUserStatusReceived(boolean status) {
        getPrefs().setUserStatus(status);
    }

    @Override
    public void onSubscriptionError(String message) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    public void showForceUpdateDialog(String updatedApkUrl) {
        // Stored before the dialog opens so that later retries and fallbacks reuse this URL.
        apkUrl = updatedApkUrl;
        ForceUpdateDialog dialog = ForceUpdateDialog.newInstance();
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                handleUpdate(updatedApkUrl);
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
                // Declining the update closes the splash, so startup cannot continue without it.
                finish();
            }
        });
        dialog.show(getFragmentManager(), "force_update");
        Logger.log("SplashActivity", "showForceUpdateDialog() called");
    }

    @Override
    public void onCountryCodeReceived(String countryCode) {
        // countryCode must be non-null because its length is read; an empty code counts as a
        // failed lookup.
        if (countryCode.length() == 0) {
            // The counter starts at 0, so empty answers at counts 0, 1 and 2 each retry, and the
            // fourth empty answer (count 3) gives up. This allows at most four location requests
            // in total.
            if (retryCount < 3) {
                presenter.requestLocation();
            } else {
                // On giving up, the code is stored as empty with the missing flag set, the user is
                // told, and startup continues rather than blocking.
                getPrefs().setCountryCodeMissing(true);
                getPrefs().setCountryCode("");
                DeviceUtils.showToast(getApplicationContext(), getString(R.string.no_contry_code));
                proceedAfterCountry();
            }
            // Incremented after the check, including on the give-up path.
            retryCount++;
        } else {
            getPrefs().setCountryCodeMissing(false);
            getPrefs().setCountryCode(countryCode);
            proceedAfterCountry();
        }
    }

    @Override
    public void onSubscriptionLoaded(Subscription subscription, List list) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onVersionCheckSuccess(VersionCheckResponseModel responseModel) {
        // Success and failure both start the same checker, so a failed check does not stop
        // startup.
        startVersionCheck();
    }

    @Override
    public void onUserIpReceived(String userIp) {

    }

    @Override
    public void onFailure(String errorMsg) {
        Logger.log("SplashActivity", errorMsg);
    }

    @Override
    public void onError(BaseErrorRes baseErrorRes) {
        hideProgress();
        showError(baseErrorRes.getMessage());
    }

    @Override
    public void onErrorDownloadApk(String msg) {
        Logger.log("SplashActivity", "onErrorDownloadApk() called with: msg = [" + msg + "]");
        showMessage(R.string.fail_to_download_apk);
        closeActivity();
    }

    @Override
    public void onMenuLoadSuccess(DynamicThemeRes dynamicThemeRes) {
        Log.d("SplashActivity", "onMenuLoadSuccess() called with: menuRes = [" + dynamicThemeRes + "]");

        // Theme data is applied and kept in a static field before navigateNext finishes this
        // activity.
        setThemeColor(dynamicThemeRes.getData().getThemeColor());

        AnalyticsTracker.dynamicTheme = dynamicThemeRes;
        navigateNext();
    }

    @Override
    public void onRestrictedCountry(String country, String location) {
        // The string resource takes the country and then the location as format arguments. The
        // message shows only if the bound text view exists, and no navigation follows.
        String restrictUserMessage = String.format(getString(R.string.international_user_restriction_msg), country, location);

        TextView messageView = binding != null ? binding.textRestrictionMessage : null;
        if (messageView != null) {
            messageView.setText(restrictUserMessage);
        }

        Log.d("SplashActivity", "onRestrictedCountry() called with: location = " + location);
    }

    @Override
    public void onTokenRequired(String message) {
        sendTokenRequest();
    }

    @Override
    public void onLoginFailed(String message) {
        // A failed login does not stop startup; it goes straight to the version check, as a
        // skipped one does.
        requestVersionCheck();
    }

    @Override
    public void onLoginSkipped() {
        requestVersionCheck();
    }

    @Override
    public void onUpdateDownloadProgress(int progress) {
        Logger.log("SplashActivity", "onUpdateDownloadProgress() called with: progress = [" + progress + "]");
    }

    @Override
    public void onMsisdnReceived(String msisdn) {

    }

    @Override
    public void onLoading() {
        showProgress();
    }

    @Override
    public void onVersionCheckFailed(String message) {
        startVersionCheck();
    }

    @Override
    public void onApkDownloaded() {
        // The installer is started first and the progress indicator hidden afterwards; if
        // installApk fails, it closes the activity itself.
        installApk();
        hideProgress();
    }

    public void proceedAfterCountry() {
        // Logged-in users get the helper's dialog; everyone else gets a token request, which leads
        // on to the login callbacks and the version check.
        if (getPrefs().isLoggedIn()) {
            showDialog();
        } else {
            sendTokenRequest();
        }
    }

    @Override
    public void onLoginSuccess(String token, LoginType loginType) {
        hideProgress();
        saveLoginInfo(token, loginType);
        // The session is saved before the version check so that the request carries the new token.
        requestVersionCheck();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate splash layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Kept for navigateNext, which needs a context to launch the player.
        context = this;

        TextView versionView = binding != null ? binding.textVersion : null;
        if (versionView != null) {
            // The label shows the same fixed version string that buildVersionCheckModel sends.
            versionView.setText(getString(R.string.version) + " 4.2.0");
        }

        // Run the normal splash flow only when access is allowed
        if (AccessGuard.isAllowed()) {

            // Only the allowed path builds the presenter and starts the callback chain;
            // readIntentExtras runs in both cases, after the binding is set, because it changes
            // the logo.
            initialize();
        } else {
            // On the blocked path the presenter and helpers stay null, and no request is sent from
            // here.
            BlockAccessActivity.launch(this);
        }

        // Read extras
        readIntentExtras();

        // Clears any listener previously set on the event logger.
        EventLogger.setListener(null);

        // When the device state is not active, the notifier's shared instance is cleared.
        if (!DeviceState.INSTANCE.isActive()) {
            Notifier.setInstance(null);
        }
    }

}
