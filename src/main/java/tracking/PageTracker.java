/*
 * Logs one "page_view" event through AnalyticsLogger, with the page name as its value, on every
 * call; nothing is kept between calls.
 */
package tracking;

import di.AnalyticsLogger;
import saas.ott.smarttv.MainApplication;

/**
 * Records the pages the user reaches, for analytics.
 */
public final class PageTracker {

    private PageTracker() {
    }

    public static void trackPage(String pageName) {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "page_view", pageName);
    }
}
