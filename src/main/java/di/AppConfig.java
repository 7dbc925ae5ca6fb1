/*
 * Returns build constants and reads the stored UI language; nothing here changes at run time
 * except the language.
 */
package di;

import saas.ott.smarttv.MainApplication;
import zf.AppInstanceStore;

/**
 * Fixed configuration of this app build: its OAuth client id, platform and analytics ids, and the
 * chosen UI language.
 */
public final class AppConfig {

    public static final String clientId = "android-tv";
    public static final Companion Companion = new Companion();

    private AppConfig() {
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getPlatform() {
        return "ANDROID_TV";
    }

    /**
     * True when the user chose Bengali in settings.
     */
    public static boolean isBengali() {
        // False before the application instance exists; otherwise the stored language is read anew
        // on each call, so a settings change applies at once.
        return MainApplication.getInstance() != null
                && "bn".equals(new AppInstanceStore(MainApplication.getInstance()).getLanguage());
    }

    public static final class Companion {
        private Companion() {
        }

        public String getAnalyticsId() {
            // Lower-cases the platform: ANDROID_TV gives tv-android_tv.
            return "tv-" + getPlatform().toLowerCase();
        }
    }
}
