/*
 * Answers device and build questions for screens and analytics. It mostly reads the application
 * instance's configuration, system services, or stored preferences through a new AppInstanceStore
 * on each call. The fixed flags return constants and consult nothing, while getDeviceInfo,
 * getUserInfo and getUserType gather the values analytics reports.
 */
package di;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.widget.Toast;

import saas.ott.smarttv.MainApplication;
import zf.AppInstanceStore;

/**
 * Facts about the device and this build that screens branch on.
 */
public final class DeviceUtils {

    /**
     * Compared case-insensitively with the stored country code by isInternational.
     */
    private static final String HOME_COUNTRY = "BD";

    private DeviceUtils() {
    }

    private static Context app() {
        return MainApplication.getInstance();
    }

    /**
     * The installation's own id, kept in preferences.
     */
    public static String uuid() {
        return new AppInstanceStore(app()).getUuid();
    }

    public static boolean isTv() {
        // Masks the UI mode down to its type bits, so night-mode bits don't hide a television
        // type.
        int uiMode = app().getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isTablet() {
        // 600 dp is the smallest-width threshold: a 1920x1080 screen at density 2 is 540 dp on its
        // short side and counts as not a tablet.
        return app().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // context must not be null; no service or no active network both mean offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static String getCountryCode() {
        return new AppInstanceStore(app()).getCountryCode();
    }

    /**
     * True when the stored country is known and is not the service's home country.
     */
    public static boolean isInternational() {
        String country = getCountryCode();
        // Example: BD or bd is domestic, IN is international, and a null or empty code is treated
        // as domestic.
        return country != null && !country.isEmpty() && !HOME_COUNTRY.equalsIgnoreCase(country);
    }

    /**
     * The display size in pixels as "widthxheight", e.g. "1920x1080".
     */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Larger side first, so the string doesn't depend on orientation: portrait metrics of 1080
        // by 1920 still give 1920x1080.
        int width = Math.max(metrics.widthPixels, metrics.heightPixels);
        int height = Math.min(metrics.widthPixels, metrics.heightPixels);
        return width + "x" + height;
    }

    public static boolean isActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Low-memory devices run the lite mode: no background art.
     */
    public static boolean isLiteMode() {
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        // The system's low-RAM flag alone decides lite mode; no memory amount is measured.
        return am != null && am.isLowRamDevice();
    }

    public static boolean shouldHideBackground() {
        return isLiteMode();
    }

    /**
     * The flags from here on are constants of this build and read no settings or device state.
     */
    public static boolean isExtendedMode() {
        return false;
    }

    public static boolean isAnalyticsEnabled() {
        return true;
    }

    public static boolean isTrackingEnabled() {
        return true;
    }

    public static boolean isWatchHistoryEnabled() {
        return true;
    }

    public static boolean isFooterEnabled() {
        return true;
    }

    public static boolean isOtpLoginDefault() {
        return false;
    }

    public static boolean isOtpLoginForced() {
        return false;
    }

    public static boolean isPrimaryBrand() {
        return true;
    }

    public static boolean isSecondaryBrand() {
        return false;
    }

    public static boolean useDarkDialogText() {
        return false;
    }

    public static boolean isTestBuild() {
        return false;
    }

    public static boolean isTestDevice() {
        return false;
    }

    public static boolean useFirstTestNumber() {
        return false;
    }

    public static boolean useSecondTestNumber() {
        return false;
    }

    /**
     * The user type reported with analytics: "guest" when nobody is signed in, else "subscriber"
     * or "registered" by whether the subscription is active.
     */
    public static String getUserType() {
        AppInstanceStore store = new AppInstanceStore(app());
        if (!store.isLoggedIn()) {
            return "guest";
        }
        // Example: a signed-in user without an active subscription gives registered.
        return store.isSubscriptionActive() ? "subscriber" : "registered";
    }

    /**
     * The device as analytics reports it: its id, model, OS version and screen resolution.
     */
    public static java.util.Map<String, String> getDeviceInfo() {
        // Insertion order is kept, so the keys always come out as device_id, model, os_version,
        // resolution.
        java.util.Map<String, String> info = new java.util.LinkedHashMap<>();
        info.put("device_id", new AppInstanceStore(app()).getDeviceId());
        info.put("model", android.os.Build.MODEL);
        info.put("os_version", android.os.Build.VERSION.RELEASE);
        info.put("resolution", getResolution(app()));
        return info;
    }

    /**
     * The user as analytics reports it: the user id and whether they are logged in.
     */
    public static java.util.Map<String, String> getUserInfo() {
        AppInstanceStore prefs = new AppInstanceStore(app());
        java.util.Map<String, String> info = new java.util.LinkedHashMap<>();
        info.put("user_id", prefs.getUserId());
        // Stored as the text true or false.
        info.put("logged_in", String.valueOf(prefs.isLoggedIn()));
        return info;
    }

    /**
     * Keeps the signed-in user's profile: the session belongs to the user, and the phone number is
     * stored when the profile has one.
     */
    public static void saveProfile(saas.ott.smarttv.ui.home.model.ProfileInfo profile) {
        if (profile == null) {
            return;
        }
        // The session is updated before the phone number is written; a profile whose phone number
        // is empty leaves any stored number unchanged.
        session.SessionManager.getInstance().update(profile.getBongoId());
        if (!profile.getPhoneNo().isEmpty()) {
            new AppInstanceStore(app()).setMsisdn(profile.getPhoneNo());
        }
    }
}
