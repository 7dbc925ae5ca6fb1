/*
 * Runs the splash screen's start-up requests and reports each result to the SplashView. Retrofit's
 * enqueue delivers the answers, while the update download runs on its own thread and posts back
 * through the activity. requestToken stores the DeviceInfo that checkVersion needs to drop a
 * rejected token, so a 401 clears login data only if requestToken ran first.
 */
package wh;

import android.app.Activity;

import com.alberia.bioscope.auth.LoginType;
import com.alberia.bioscope.login.model.TokenResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import network.ApiClient;
import okhttp3.ResponseBody;
import qf.AccessGuard;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.data.network.userDetection.Embedded;
import saas.ott.smarttv.data.network.userDetection.UserDetectionResponse;
import saas.ott.smarttv.ui.login.data.LoginEndpoint;
import saas.ott.smarttv.ui.login.model.AnonymousRqBody;
import saas.ott.smarttv.ui.splash.data.SplashEndPoint;
import saas.ott.smarttv.ui.splash.model.VersionCheckModel;
import saas.ott.smarttv.ui.splash.model.VersionCheckResponseModel;
import saas.ott.smarttv.ui.splash.view.SplashActivity;
import vh.SplashPresenter;
import vh.SplashView;
import xh.NavigationHelper;
import zf.DeviceInfo;

/**
 * Start-up requests of the splash screen. Answers arrive on the main thread and go to the view.
 */
public class SplashPresenterImpl implements SplashPresenter {

    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_FORBIDDEN = 403;

    private final Activity activity;
    private final NavigationHelper navigationHelper;
    private final SplashView view;
    /**
     * Set by requestToken and read only by checkVersion's 401 branch; it is null until
     * requestToken has run.
     */
    private DeviceInfo prefs;

    public SplashPresenterImpl(Activity activity, NavigationHelper navigationHelper, SplashView view) {
        this.activity = activity;
        this.navigationHelper = navigationHelper;
        this.view = view;
    }

    /**
     * Asks the backend where the user is. A refusal (403) blocks the app; a failed lookup counts
     * as an answer without a country.
     */
    @Override
    public void requestLocation() {
        ApiClient.create(SplashEndPoint.class).detectUser().enqueue(new Callback<UserDetectionResponse>() {
            @Override
            public void onResponse(Call<UserDetectionResponse> call, Response<UserDetectionResponse> response) {
                // 403 is checked before success, so a forbidden answer reaches no view callback.
                // deny runs before the block screen opens.
                if (response.code() == HTTP_FORBIDDEN) {
                    AccessGuard.deny();
                    navigationHelper.openBlockAccess(activity);
                    return;
                }
                // A non-2xx status, an empty body and a body without embedded data are treated
                // alike: an empty country code, with no IP or msisdn call.
                Embedded embedded = response.isSuccessful() && response.body() != null ? response.body().getEmbedded() : null;
                if (embedded == null) {
                    view.onCountryCodeReceived("");
                    return;
                }
                // IP and msisdn are passed on as received, possibly null, and always before the
                // country outcome.
                view.onUserIpReceived(embedded.getIp());
                view.onMsisdnReceived(embedded.getMsisdn());
                // The view gets either onRestrictedCountry or onCountryCodeReceived, never both.
                if (embedded.isRestricted()) {
                    view.onRestrictedCountry(embedded.getCountry(), embedded.getLocation());
                } else {
                    view.onCountryCodeReceived(embedded.getCountryCode() != null ? embedded.getCountryCode() : "");
                }
            }

            @Override
            public void onFailure(Call<UserDetectionResponse> call, Throwable t) {
                // A network failure reports the error and then still answers with an empty country
                // code, so the country step is always answered.
                view.onFailure("requestLocation failed: " + t.getMessage());
                view.onCountryCodeReceived("");
            }
        });
    }

    /**
     * A stored token is kept; without one an anonymous token is requested.
     */
    @Override
    public void requestToken(DeviceInfo prefs) {
        // Stored before the token check, so checkVersion can clear login data even when a stored
        // token is reused.
        this.prefs = prefs;
        String token = prefs.getToken();
        // Any non-empty stored token skips the request as it is; a rejected one is caught only by
        // checkVersion's 401 branch.
        if (token != null && !token.isEmpty()) {
            view.onLoginSkipped();
            return;
        }
        ApiClient.create(LoginEndpoint.class).getToken(AnonymousRqBody.create(prefs)).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                TokenResponse body = response.body();
                // Success needs a 2xx status, a body and a non-null token; any other answer takes
                // its message from the response.
                if (response.isSuccessful() && body != null && body.token != null) {
                    view.onLoginSuccess(body.token, LoginType.TYPE_ANONYMOUS);
                } else {
                    view.onLoginFailed(new BaseErrorRes.ErrorResBuilder().withResponse(response).build().getMessage());
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                view.onLoginFailed(t.getMessage());
            }
        });
    }

    /**
     * Sends the app's version; the client adds the stored token. A rejected token is dropped and a
     * new one is asked for.
     */
    @Override
    public void checkVersion(VersionCheckModel model, String token) {
        ApiClient.create(LoginEndpoint.class).getVersionCheckRes(model).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A 401 counts as a rejected token only if a token was passed and prefs is set.
                // Otherwise it falls through to the failure below as "version check failed: 401".
                if (response.code() == HTTP_UNAUTHORIZED && token != null && prefs != null) {
                    prefs.clearLoginInfo();
                    view.onTokenRequired("token rejected");
                    return;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    view.onVersionCheckFailed("version check failed: " + response.code());
                    return;
                }
                // A forced update skips onVersionCheckSuccess and gives the view only the APK URL.
                VersionCheckResponseModel result = new Gson().fromJson(response.body(), VersionCheckResponseModel.class);
                if (result.isForceUpdate()) {
                    view.onForceUpdate(result.getApkUrl());
                } else {
                    view.onVersionCheckSuccess(result);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                view.onVersionCheckFailed(t.getMessage());
            }
        });
    }

    /**
     * Downloads the update to SplashActivity's temp folder on a background thread, reporting
     * progress in percent.
     */
    @Override
    public void downloadApk(String apkUrl) {
        view.onLoading();
        // Every download writes to the same file and overwrites whatever is there.
        final File target = new File(SplashActivity.tempDir, SplashActivity.apkFileName);
        new Thread(() -> {
            try {
                // execute() blocks, which is why the download runs on its own thread instead of
                // through enqueue.
                Response<ResponseBody> response = ApiClient.create(SplashEndPoint.class).downloadApk(apkUrl).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length; then no progress is
                // reported, but the file is still written.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // done * 100 is computed as a long before dividing, so 4,000,000 of
                            // 8,000,000 bytes gives 50. A call is posted for every buffer, so the
                            // same percentage can repeat.
                            final int progress = (int) (done * 100 / total);
                            activity.runOnUiThread(() -> view.onUpdateDownloadProgress(progress));
                        }
                    }
                }
                // Posted only after try-with-resources has closed both streams, so the file is
                // complete when the view hears of it.
                activity.runOnUiThread(view::onApkDownloaded);
            } catch (Exception e) {
                // Any failure, including a non-2xx status turned into an IOException above, is
                // reported with its message on the UI thread.
                activity.runOnUiThread(() -> view.onErrorDownloadApk(e.getMessage()));
            }
        }).start();
    }
}
