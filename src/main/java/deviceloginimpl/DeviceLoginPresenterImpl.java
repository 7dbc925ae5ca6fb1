/*
 * Runs the TV's device login with Retrofit callbacks and a main-looper Handler. requestDeviceCode
 * resets state and either confirms an existing session through the profile or fetches a code. The
 * code's interval and expiry then pace pollToken, which reposts itself until a token arrives, a
 * hard error occurs or stop is called. Every path shares the stopped flag and the one current
 * call, and every callback checks stopped first, so answers arriving after stop or a restart are
 * dropped.
 */
package deviceloginimpl;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alberia.bioscope.auth.LoginType;

import org.json.JSONObject;

import devicelogin.DeviceLoginPresenter;
import devicelogin.TokenCallback;
import di.AppConfig;
import network.ApiClient;
import repository.GpOtpRequestHelper;
import repository.OtpRequestHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.home.model.ProfileInfo;
import saas.ott.smarttv.ui.login.data.LoginEndpoint;
import saas.ott.smarttv.ui.login.model.DeviceLoginCode;
import saas.ott.smarttv.ui.login.model.DeviceLoginToken;
import zf.AppInstanceStore;
import zf.DeviceInfo;

/**
 * Device login over the backend's OAuth device-code grant: the TV asks for a code, shows it, and
 * asks for the token every "interval" seconds until the user approves the code on another device.
 * An expired code is replaced by a new one.
 */
public class DeviceLoginPresenterImpl implements DeviceLoginPresenter {

    private static final String TAG = "DeviceLoginPresenter";
    private static final String GRANT_TYPE = "urn:ietf:params:oauth:grant-type:device_code";
    private static final long DEFAULT_INTERVAL_SECONDS = 5;
    private static final long DEFAULT_EXPIRES_IN_SECONDS = 600;

    private final TokenCallback callback;
    private final DeviceInfo prefs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable for all polls, so removeCallbacks in stop clears any pending post.
     */
    private final Runnable poll = this::pollToken;

    /**
     * The code or token request in flight, kept so stop can cancel it; the profile request is
     * never stored here.
     */
    private Call<?> call;
    private String deviceCode;
    private long intervalMillis;
    private long expiresAtMillis;
    private boolean stopped = true;

    public DeviceLoginPresenterImpl(TokenCallback callback) {
        this.callback = callback;
        this.prefs = new AppInstanceStore(MainApplication.getInstance());
    }

    @Override
    public void requestDeviceCode() {
        // Removes the earlier poll and cancels the earlier call before starting over.
        stop();
        stopped = false;
        if (prefs.isLoggedIn()) {
            loadProfile(prefs.getToken());
            return;
        }
        Call<DeviceLoginCode> codeCall = ApiClient.create(LoginEndpoint.class)
                .getDeviceLoginCode(AppConfig.getClientId(), prefs.getDeviceId(), Build.MODEL);
        call = codeCall;
        codeCall.enqueue(new Callback<DeviceLoginCode>() {
            @Override
            public void onResponse(Call<DeviceLoginCode> c, Response<DeviceLoginCode> response) {
                DeviceLoginCode code = response.body();
                if (stopped) {
                    return;
                }
                // A 2xx answer lacking a device code is an error too, since polling needs that
                // code.
                if (!response.isSuccessful() || code == null || code.getDeviceCode() == null) {
                    callback.onApiError(new BaseErrorRes.ErrorResBuilder().withResponse(response).build());
                    return;
                }
                deviceCode = code.getDeviceCode();
                // Server values are seconds, with the defaults used when they are omitted:
                // interval 5 gives 5000 ms, and expires_in 600 gives now plus 600000 ms.
                intervalMillis = 1000L * (code.getInterval() != null ? code.getInterval() : DEFAULT_INTERVAL_SECONDS);
                expiresAtMillis = System.currentTimeMillis()
                        + 1000L * (code.getExpiresIn() != null ? code.getExpiresIn() : DEFAULT_EXPIRES_IN_SECONDS);
                callback.onDeviceLoginCode(code);
                handler.postDelayed(poll, intervalMillis);
            }

            @Override
            public void onFailure(Call<DeviceLoginCode> c, Throwable t) {
                // stop cancels the call, which lands here; cancellations and failures after stop
                // are not reported.
                if (!stopped && !c.isCanceled()) {
                    callback.onApiError(new BaseErrorRes.ErrorResBuilder().withThrowable(t).build());
                }
            }
        });
    }

    @Override
    public void stop() {
        stopped = true;
        handler.removeCallbacks(poll);
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /**
     * One token request. "authorization_pending" asks again after the interval, "slow_down" after
     * a longer one, "expired_token" starts over with a new code; a request that got no answer is
     * repeated. The refresh token that comes with the access token is kept once the callback has
     * stored the session.
     */
    private void pollToken() {
        if (stopped) {
            return;
        }
        // Checked before every request, so a lapsed code is replaced even if the server never
        // answers expired_token.
        if (System.currentTimeMillis() > expiresAtMillis) {
            requestDeviceCode();
            return;
        }
        Call<DeviceLoginToken> tokenCall = ApiClient.create(LoginEndpoint.class)
                .getDeviceLoginToken(AppConfig.getClientId(), deviceCode, GRANT_TYPE);
        call = tokenCall;
        tokenCall.enqueue(new Callback<DeviceLoginToken>() {
            @Override
            public void onResponse(Call<DeviceLoginToken> c, Response<DeviceLoginToken> response) {
                if (stopped) {
                    return;
                }
                DeviceLoginToken token = response.body();
                if (response.isSuccessful() && token != null && token.getAccessToken() != null) {
                    // Stops first, removing the poll and dropping the call, so the callback may
                    // start a new login.
                    stop();
                    callback.onTokenReceived(token.getAccessToken(), LoginType.TYPE_DEVICE_LOGIN);
                    if (token.getRefreshToken() != null) {
                        prefs.setRefreshToken(token.getRefreshToken());
                    }
                    return;
                }
                // For a non-2xx answer Retrofit gives no body, so the OAuth error is read by
                // errorCode.
                String error = token != null ? token.getError() : errorCode(response);
                if ("authorization_pending".equals(error)) {
                    handler.postDelayed(poll, intervalMillis);
                } else if ("slow_down".equals(error)) {
                    // Grows by 5 s and stays grown: 5000 ms becomes 10000 ms, then 15000 ms after
                    // another slow_down.
                    intervalMillis += 1000L * DEFAULT_INTERVAL_SECONDS;
                    handler.postDelayed(poll, intervalMillis);
                } else if ("expired_token".equals(error)) {
                    requestDeviceCode();
                } else {
                    // Any other error, a null one included, ends polling and is reported once.
                    stop();
                    callback.onApiError(new BaseErrorRes.ErrorResBuilder().withMessage(error).build());
                }
            }

            @Override
            public void onFailure(Call<DeviceLoginToken> c, Throwable t) {
                if (!stopped && !c.isCanceled()) {
                    Log.d(TAG, "token request got no answer, asking again: " + t.getMessage());
                    // Network failures retry at the same interval without telling the callback;
                    // the expiry check ends them with a new code.
                    handler.postDelayed(poll, intervalMillis);
                }
            }
        });
    }

    /**
     * The TV is already signed in: its session is confirmed by the user's profile.
     */
    private void loadProfile(String token) {
        new GpOtpRequestHelper().loadProfile(token, new OtpRequestHelper.Callback<ProfileInfo>() {
            @Override
            public void onSuccess(ProfileInfo profile) {
                // Setting stopped ends the login; a stop or restart before the answer discards it
                // instead.
                if (!stopped) {
                    stopped = true;
                    callback.onProfileLoaded(profile);
                }
            }

            @Override
            public void onError(BaseErrorRes error) {
                if (!stopped) {
                    stopped = true;
                    callback.onApiError(error);
                }
            }
        });
    }

    /**
     * The OAuth "error" of a refused answer's body, or its HTTP status when the body has none.
     */
    private static String errorCode(Response<?> response) {
        try {
            // A missing body, non-JSON text or no error key all fall to the catch: a 400 with body
            // {"error":"slow_down"} gives slow_down, and a 502 with an HTML page gives HTTP 502.
            return new JSONObject(response.errorBody().string()).getString("error");
        } catch (Exception e) {
            return "HTTP " + response.code();
        }
    }
}
