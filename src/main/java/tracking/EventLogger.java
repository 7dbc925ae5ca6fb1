package tracking;

import di.AnalyticsLogger;
import saas.ott.smarttv.MainApplication;

/**
 * Logs user events and tells an optional listener about each.
 */
public final class EventLogger {

    /**
     * Told about each event logged.
     */
    public interface Listener {
        void onEvent(String name, String value);
    }

    private static Listener listener;

    private EventLogger() {
    }

    public static void setListener(Listener eventListener) {
        listener = eventListener;
    }

    public static void logEvent(String name) {
        logEvent(name, null);
    }

    private static void logEvent(String name, String value) {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), name, value);
        if (listener != null) {
            listener.onEvent(name, value);
        }
    }
}
