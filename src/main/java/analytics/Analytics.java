package analytics;

import android.util.Log;

import di.AnalyticsLogger;
import saas.ott.smarttv.MainApplication;

/**
 * The app's analytics events: each is handed to the analytics logger.
 */
public final class Analytics {

    public static final Analytics INSTANCE = new Analytics();
    public static final Analytics instance = INSTANCE;

    private Analytics() {
    }

    public void logEvent(Object event) {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "app_event", String.valueOf(event));
    }

    /**
     * Forgets the signed-out user: later events are not attributed to them.
     */
    public void reset() {
        Log.d("Analytics", "reset() called");
        AnalyticsLogger.reset();
    }
}
