/*
 * Two string constants, also reachable through getters that return the same values.
 */
package constants;

/**
 * The analytics types of played content.
 */
public final class AnalyticsTypes {

    public static final String VOD = "vod";
    public static final String LIVE = "live";

    private AnalyticsTypes() {
    }

    public static String getVodType() {
        return VOD;
    }

    public static String getLiveType() {
        return LIVE;
    }
}
