/*
 * Sends named events to Firebase Analytics with an optional value and, between start and reset,
 * the signed-in user's id. Every helper funnels into logEvent, which builds the parameter bundle.
 */
package di;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import saas.ott.smarttv.MainApplication;
import zf.AppInstanceStore;

/**
 * Sends the app's screens and events to Firebase Analytics.
 */
public final class AnalyticsLogger {

    private static FirebaseAnalytics analytics;
    /**
     * Set by start and sent as user_id on every event until reset clears it.
     */
    private static String userId;

    private AnalyticsLogger() {
    }

    public static void init() {
        analytics = FirebaseAnalytics.getInstance(MainApplication.getInstance());
    }

    /**
     * Starts attributing events to the logged-in user.
     */
    public static void start() {
        userId = new AppInstanceStore(MainApplication.getInstance()).getUserId();
        logEvent(MainApplication.getInstance(), "session_start", userId);
    }

    /**
     * Stops attributing events to a user.
     */
    public static void reset() {
        userId = null;
    }

    public static void logEvent(Context context, String name, String value) {
        Bundle params = new Bundle();
        if (value != null) {
            params.putString("value", value);
        }
        if (userId != null) {
            params.putString("user_id", userId);
        }
        FirebaseAnalytics.getInstance(context != null ? context : MainApplication.getInstance()).logEvent(name, params);
    }

    public static void logScreen(Context context, String screenName, String value) {
        // Example: screen home with value drama is logged as screen_view with value home:drama; a
        // null value logs just home.
        logEvent(context, "screen_view", value != null ? screenName + ":" + value : screenName);
    }

    public static void logLoginEvent() {
        logEvent(MainApplication.getInstance(), "login", null);
    }

    public static void logSubscribedLogin() {
        logEvent(MainApplication.getInstance(), "subscribed_login", null);
    }

    /**
     * The page id of a page of the given type, e.g. "content_my_movie".
     */
    public static String createPageId(String pageType, String title) {
        // Lower-cases the trimmed title and turns each run of characters outside a-z and 0-9 into
        // one underscore: content with Top 10: Drama gives content_top_10_drama, and a null title
        // gives content_.
        return pageType + "_" + (title == null ? "" : title.trim().toLowerCase().replaceAll("[^a-z0-9]+", "_"));
    }
}
