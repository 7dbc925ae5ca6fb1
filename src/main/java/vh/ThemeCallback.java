/*
 * One-method callback that delivers the backend's theme and menu; SplashView extends it.
 */
package vh;

import saas.ott.smarttv.ui.splash.model.drawer.DynamicThemeRes;

/**
 * Receives the theme and menu that the backend sends.
 */
public interface ThemeCallback {

    void onMenuLoadSuccess(DynamicThemeRes dynamicThemeRes);
}
