/*
 * Start-up calls of the splash screen. In SplashPresenterImpl each call answers later through
 * SplashView, not through a return value.
 */
package vh;

import saas.ott.smarttv.ui.splash.model.VersionCheckModel;
import zf.DeviceInfo;

/**
 * Start-up requests: where the user is, a token, the version check and the update download.
 */
public interface SplashPresenter {

    void requestLocation();

    void requestToken(DeviceInfo prefs);

    void checkVersion(VersionCheckModel model, String token);

    void downloadApk(String apkUrl);
}
