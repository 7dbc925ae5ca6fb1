/*
 * Process-wide singleton that logs "subscription_success" or "subscription_failure" through
 * AnalyticsLogger, passing the application and a null value. It holds no state, so every caller
 * can share the one instance.
 */
package tracking;

import di.AnalyticsLogger;
import saas.ott.smarttv.MainApplication;

/**
 * Records how the user's subscription attempts end (bought or failed), for analytics.
 */
public final class SubscriptionTracker {

    private static final SubscriptionTracker INSTANCE = new SubscriptionTracker();

    private SubscriptionTracker() {
    }

    public static SubscriptionTracker getInstance() {
        return INSTANCE;
    }

    public void onSuccess() {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "subscription_success", null);
    }

    public void onFailure() {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "subscription_failure", null);
    }
}
