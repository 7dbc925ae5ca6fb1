/*
 * Immutable pair of a screen's name and type for an analytics event; both values are set once in
 * the constructor, and neither is checked, so either may be null.
 */
package analytics;

/**
 * The screen an analytics event happened on: its name and its type ("content", "live_tv").
 */
public class ScreenInfo {

    private final String screenName;
    private final String screenType;

    public ScreenInfo(String screenName, String screenType) {
        this.screenName = screenName;
        this.screenType = screenType;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getScreenType() {
        return screenType;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes.
        return "ScreenInfo{screenName='" + screenName + "', screenType='" + screenType + "'}";
    }
}
