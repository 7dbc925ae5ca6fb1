/*
 * Fetches the theme and menu for the installed version name and hands them to the splash view,
 * falling back to the copy kept in DeviceInfo. start enqueues one asynchronous request. A usable
 * answer is written to the store as Gson JSON before the view hears of it, so a later failed start
 * can read it back in useStoredTheme. Any other answer, or a transport failure, also goes to
 * useStoredTheme. It reports the stored theme as a success when there is one, and the error
 * otherwise.
 */
package wh;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import network.ApiClient;
import saas.ott.smarttv.ui.splash.data.SplashEndPoint;
import saas.ott.smarttv.ui.splash.model.drawer.DynamicThemeRes;
import vh.SplashView;
import vh.VersionChecker;
import xh.VersionHelper;
import zf.DeviceInfo;

/**
 * After the version check, loads the theme and menu for this app version. The last theme that
 * loaded is kept, and used when the backend cannot be reached.
 */
public class VersionCheckerImpl implements VersionChecker {

    private final DeviceInfo prefs;
    private final SplashView view;
    private final VersionHelper versionHelper;

    public VersionCheckerImpl(DeviceInfo prefs, SplashView view, VersionHelper versionHelper) {
        this.prefs = prefs;
        this.view = view;
        this.versionHelper = versionHelper;
    }

    @Override
    public void start() {
        ApiClient.create(SplashEndPoint.class).getTheme(versionHelper.getVersionName()).enqueue(new Callback<DynamicThemeRes>() {
            @Override
            public void onResponse(Call<DynamicThemeRes> call, Response<DynamicThemeRes> response) {
                DynamicThemeRes theme = response.body();
                // An answer counts only when it is 2xx, has a body and the body has data; a 200
                // whose data is null falls back like an error.
                if (response.isSuccessful() && theme != null && theme.getData() != null) {
                    prefs.setThemeJson(new Gson().toJson(theme));
                    view.onMenuLoadSuccess(theme);
                } else {
                    useStoredTheme("theme request failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<DynamicThemeRes> call, Throwable t) {
                useStoredTheme(t.getMessage());
            }
        });
    }

    private void useStoredTheme(String error) {
        String json = prefs.getThemeJson();
        if (json != null) {
            view.onMenuLoadSuccess(new Gson().fromJson(json, DynamicThemeRes.class));
        } else {
            view.onFailure(error);
        }
    }
}
