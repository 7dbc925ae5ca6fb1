/*
 * Static event hub: every event goes to AnalyticsLogger with the application context, then to the
 * single listener if one is set. The source and widget fields remember the user's latest pick
 * until they are overwritten. They are read back as AnalyticsParams, which SubscriptionUtils
 * forwards.
 */
package tracking;

import analyticsmodel.AnalyticsParams;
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

    /**
     * At most one listener: setting another replaces it, and setting null removes it.
     */
    private static Listener listener;
    private static String source;
    private static String widgetId;
    private static String widgetName;

    private EventLogger() {
    }

    public static void setListener(Listener eventListener) {
        listener = eventListener;
    }

    /**
     * Where the content the user opens next comes from (a row, a selector, search ...).
     */
    public static void setSource(String contentSource) {
        source = contentSource;
    }

    public static String getSource() {
        return source;
    }

    public static void logWidget(String id) {
        // Both widget methods log the same event name, widget_click, with the id or the name as
        // its value. Each leaves the other's field as it was.
        widgetId = id;
        logEvent("widget_click", id);
    }

    public static void logWidgetName(String name) {
        widgetName = name;
        logEvent("widget_click", name);
    }

    /**
     * The source and widget of the user's latest pick.
     */
    public static AnalyticsParams getAnalyticsParams() {
        // Fields that were never set go in as null.
        return new AnalyticsParams().put("source", source).put("widget_id", widgetId).put("widget_name", widgetName);
    }

    public static void logEvent(String name) {
        logEvent(name, null);
    }

    private static void logEvent(String name, String value) {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), name, value);
        // The listener hears of the event only after AnalyticsLogger has logged it.
        if (listener != null) {
            listener.onEvent(name, value);
        }
    }
}
