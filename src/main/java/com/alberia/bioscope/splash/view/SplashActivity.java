/*
 * Startup screen that checks for a required update and then routes the user onward. onCreate shows
 * the version and sets up the update presenter, and when the device is online it sends a version
 * request and loads data; the presenter then calls back into the SplashView methods. An update
 * shows a blocking dialog that either opens the store, when Google Play services is available, or
 * downloads the APK into the external cache with a progress dialog. The downloaded APK is
 * installed only if its package name and signatures match the installed app. Home and login
 * navigation both end by finishing this activity through hideProgress.
 */
package com.alberia.bioscope.splash.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.analytics.FirebaseAnalyticsHelper;
import com.alberia.bioscope.api.ApiGatewayImpl;
import com.alberia.bioscope.api.network.ApiHelperImpl;
import com.alberia.bioscope.subscription.model.UserDetectCallback;
import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.base.BaseActivity;
import com.alberia.bioscope.base.DialogActionListener;
import com.alberia.bioscope.custom.ForceUpdateDialog;
import ag.ActivitySplashBinding;
import com.alberia.bioscope.home.view.MainActivity;
import com.alberia.bioscope.login.view.LoginActivity;
import com.alberia.bioscope.update.SplashView;
import com.alberia.bioscope.update.UpdatePresenter;
import com.alberia.bioscope.update.interactor.UpdateInteractorImpl;
import com.alberia.bioscope.update.interactor.data.model.VersionRequest;
import com.alberia.bioscope.update.presenter.UpdatePresenterImpl;

import java.util.Arrays;

public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * ensureTempDirectory reassigns this to a tempfiles folder under the external cache before a
     * download. installDownloadedApk reads it together with apkFileName to locate the downloaded
     * file.
     */
    public  static String downloadDirectory = "/storage/emulated/0/bioscope_smart_tv.apk";
    public static  String apkFileName = "bioscope_smart_tv.apk";
    private ActivitySplashBinding binding;
    private UpdatePresenter updatePresenter;
    /**
     * Set by showUpdateDialog so that the network retry in startUpdate and the store fallback in
     * openPlayStore can reuse the last update address.
     */
    private String apkUrl;
    private ProgressDialog progressDialog;


    public static void start(Context context) {
        if (context != null){
            Intent i = new Intent(context, SplashActivity.class );
            context.startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.textVersion.setText(getString(R.string.version) + " 1.9.1");
        FirebaseAnalyticsHelper.getInstance().trackScreen(this, "SplashActivity");
        initUpdatePresenter();
        checkPermissionAndUpdate();
    }

    /**
     * Without a connection, a dialog offers a retry, which calls this method again, or a cancel
     * that finishes the activity. The check repeats until the device is online or the user gives
     * up.
     */
    private void checkPermissionAndUpdate() {
        if (isNetworkConnected()) {
            updatePresenter.checkVersion(createUpdateRequest());
            updatePresenter.loadData();
        } else {
            showNetworkErrorDialog(new DialogActionListener() {
                @Override
                public void onPositiveClick() {
                    checkPermissionAndUpdate();
                }

                @Override
                public void onNegativeClick() {
                    finish();
                }
            });
        }
    }

    private void initUpdatePresenter() {
        // The presenter receives this activity both as a constructor argument and through
        // attachView. It must exist before checkPermissionAndUpdate runs, because that method
        // calls it directly.
        updatePresenter = new UpdatePresenterImpl<>(
                SplashActivity.this,
                new UpdateInteractorImpl(),
                new ApiGatewayImpl(new ApiHelperImpl(), new AppPreferencesHelper(this))
        );

        updatePresenter.attachView(SplashActivity.this);
    }

    private void ensureTempDirectory() {
        downloadDirectory = getExternalCacheDir() + java.io.File.separator + "tempfiles" + java.io.File.separator;
        java.io.File file = new java.io.File(downloadDirectory);
        // Creates the folder and any missing parents only when the folder does not exist yet.
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    private boolean isPlayServicesAvailable() {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS;
    }

    private void showDownloadDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading........");
        progressDialog.setIndeterminate(false);
        // Determinate bar scaled from 0 to 100, which onProgress fills with each reported value.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
    private void checkPlayServicesAndUpdate(String url) {
        // If Play services is present, the store page is opened instead of downloading; otherwise
        // the APK is fetched directly from the given address.
        if (isPlayServicesAvailable()){
            openPlayStore();
            Log.d("SplashActivity", "updateApp() called with: isGooglePlayServicesAvailable = [" + isPlayServicesAvailable() + "]");
        }else {
            startUpdate(url);
        }
    }

    private void startUpdate(String apkUrl) {
        // Prepares the target folder first, so downloadDirectory already points at the cache
        // folder by the time installDownloadedApk reads it.
        ensureTempDirectory();
        if (updatePresenter != null) {
            if (isNetworkConnected()) {
                updatePresenter.downloadApk(apkUrl);
            } else {
                showNetworkErrorDialog(new DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // The retry reads the apkUrl field rather than the parameter, so it uses
                        // the address saved by showUpdateDialog.
                        startUpdate(SplashActivity.this.apkUrl);
                    }

                    @Override
                    public void onNegativeClick() {
                        finish();
                    }
                });
            }
        }
    }
    private void openPlayStore() {
        String packageName = getPackageName();
        // Tries the store app's market scheme first, then the store web page in a browser. If
        // neither can be opened, it falls back to downloading the APK from the saved apkUrl.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception e) {
                startUpdate(apkUrl);
            }
        }
    }




    /**
     * Fixed request carrying the package name, the same installed version string shown in
     * onCreate, and an android_tv platform label.
     */
    public VersionRequest createUpdateRequest() {
        VersionRequest versionRequest = new VersionRequest();
        versionRequest.setAppId("com.alberia.bioscope");
        versionRequest.setInstalledVersion("1.9.1");
        versionRequest.setPlatform("android_tv");
        return versionRequest;
    }

    /**
     * Returns true only when the archive parses, names this app's package and carries a signature
     * array equal, element by element and in order, to the installed app's. Any failed step,
     * including the installed package not being found, returns false.
     */
    private boolean isSignedLikeInstalledApp(java.io.File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void installDownloadedApk() {
        try {
            java.io.File downloadedApk = new java.io.File(downloadDirectory, apkFileName);

            // A file that fails the check is deleted and reported as a failed download, so no
            // installer is launched for it.
            if (!isSignedLikeInstalledApp(downloadedApk)) {
                downloadedApk.delete();
                showErrorRes(R.string.fail_to_download_apk);
                return;
            }

            // From Android N onward the file is shared as a content URI through the FileProvider
            // authority, because exposing a file URI to another app throws there. The read grant
            // lets the installer open it.
            Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    FileProvider.getUriForFile(this, "com.alberia.bioscope.fileprovider", downloadedApk) :
                    Uri.fromFile(downloadedApk);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Log.d("Lofting", "About to install new .apk");
            startActivity(intent);
        } catch (Exception e) {
            // Any failure here is only printed, and the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdateDialog(String url) {
        // The address is stored for the retry and store-fallback paths. The positive button hands
        // it to checkPlayServicesAndUpdate, and the negative button finishes the activity, so
        // declining closes the splash screen.
        apkUrl = url;
        ForceUpdateDialog dialog = ForceUpdateDialog.newInstance();
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                checkPlayServicesAndUpdate(url);
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show(getFragmentManager(), "force_update");
        Log.d("SplashActivity", "showForceUpdateDialog() called");
    }

    @Override
    public void navigateToHome() {
        // hideProgress finishes this activity, so the splash screen leaves the back stack once
        // home is started.
        MainActivity.start(this);
        Toast.makeText(getApplicationContext(), "Navigate to Home",Toast.LENGTH_SHORT).show();
        hideProgress();
    }

    @Override
    public void navigateToLogin() {
        // When subscriptionStatus is already set, login opens at once; otherwise the user is detected
        // first, and a non-null country code is stored so later calls skip this step.
        if (BioscopeTvApplication.subscriptionStatus != null){
            hideProgress();
            LoginActivity.start(this);
        }else {
            updatePresenter.detectUser(new UserDetectCallback() {
                // Only the country code callback moves on to login; the other callbacks do nothing.
                @Override
                public void onGetCountryCode(String countryCode) {
                    if (countryCode != null){
                    BioscopeTvApplication.subscriptionStatus = countryCode;
                    }
                    hideProgress();
                    LoginActivity.start(SplashActivity.this);
                }
                @Override
                public void onGetIp(String requestIp) {
                }

                @Override
                public void onFailedUserDetect(String error) {

                }

                @Override
                public void onGetMsisdn(String msisdn) {

                }
            });
        }
    }
    @Override
    public void onDownloadStarted() {
        showDownloadDialog();
    }
    @Override
    public void onDownloadError(String err) {
        Log.d("SplashActivity", "onErrorDownloadApk() called with: msg = [" + err + "]");
        showErrorRes(R.string.fail_to_download_apk);
        // After the error is reported, hideProgress finishes the activity, so a failed download
        // closes the splash screen.
        hideProgress();
    }

    @Override
    public void onProgress(int progress) {
        if (progressDialog != null){
            progressDialog.setProgress(progress);
        }
        Log.d("SplashActivity", "onUpdateDownloadProgress() called with: progress = [" + progress + "]");
    }

    @Override
    public void onComplete() {
        // Installation is launched first, and then the progress dialog is dismissed.
        installDownloadedApk();
        progressDialog.dismiss();
    }


    /**
     * Finishes the activity rather than hiding an indicator, so every call here ends the splash
     * screen.
     */
    @Override
    public void hideProgress() {
        finish();
    }

}
