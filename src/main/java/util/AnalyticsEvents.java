package util;

/**
 * Names of the analytics events the app logs.
 */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }
}
