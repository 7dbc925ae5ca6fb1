/*
 * Naming for analytics events. Screen names are built by AnalyticsLogger.createPageId from the
 * page type and title, and the platform is always "android_tv". No state is kept.
 */
package util;

import di.AnalyticsLogger;

/**
 * Names used in analytics events.
 */
public final class AnalyticsUtils {

    /** The platform the app reports itself as. */
    public static final String PLATFORM = "android_tv";

    private AnalyticsUtils() {
    }

    /**
     * The screen name of a page of the given type showing the given title, e.g. "content_my_movie".
     */
    public static String getScreenName(String pageType, String title) {
        return AnalyticsLogger.createPageId(pageType, title);
    }

    public static String getPlatform() {
        return PLATFORM;
    }
}
