/*
 * String constants for analytics event names, event sources, widget names and login-screen extra
 * keys. The class has no behaviour and cannot be instantiated.
 */
package util;

/**
 * Names of the analytics events the app logs.
 */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }

    /**
     * Sources of the contents opened from the details screen's related rows.
     */
    public static final String SOURCE_RELATED_MOVIES = "related_movies";
    public static final String SOURCE_RELATED_EPISODES = "related_episodes";

    /**
     * The user picked an episode on the series screen.
     */
    public static final String EPISODE_CLICK = "episode_click";

    /**
     * A user logged in.
     */
    public static final String LOGIN = "login";

    /**
     * Login screen extras: open the phone (OTP) login, or the apply-coupon step.
     */
    public static final String KEY_OTP_LOGIN = "KEY_OTP_LOGIN";
    /**
     * Each key's value is its own name, so an extra is put and read back with the same constant.
     */
    public static final String KEY_APPLY_COUPON = "KEY_APPLY_COUPON";

    /**
     * Analytics widget names of the player's overlay rows.
     */
    public static final String WIDGET_RELATED_VIDEOS = "related_videos";
    public static final String WIDGET_SEASONS = "seasons";
}
