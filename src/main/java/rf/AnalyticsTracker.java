/*
 * Holds one tracker, reached as INSTANCE or its aliases, that remembers the current channel and
 * content. Static fields let screens share theme, details, resume and login state by writing and
 * reading them. The click and channel methods store the item through the setters and log its id,
 * and getHome picks the splash theme before the login one. Every value lives only in memory
 * fields.
 */
package rf;

import android.content.Context;
import android.util.Log;

import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.splash.model.drawer.DynamicThemeRes;

/**
 * What the user is watching and browsing, kept for analytics and for returning to it after a
 * restart. One tracker; `instance` and `store` are further names for it.
 */
public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static final AnalyticsTracker instance = INSTANCE;
    /**
     * instance, store and source all point at INSTANCE, so state set through one name is seen
     * through all of them.
     */
    public static final AnalyticsTracker store = INSTANCE;

    /**
     * The theme and menu the backend sent, as loaded by the splash and the login screen.
     */
    public static DynamicThemeRes dynamicTheme;
    /**
     * Fallback for getHome, read only when dynamicTheme is null.
     */
    public static DynamicThemeRes themeRes;

    private Context context;
    private ContentItem currentChannel;
    private ContentItem currentContent;

    private AnalyticsTracker() {
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so the tracker does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public ContentItem getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(ContentItem channel) {
        currentChannel = channel;
    }

    public ContentItem getCurrentContent() {
        return currentContent;
    }

    public void setCurrentContent(ContentItem content) {
        currentContent = content;
    }

    /**
     * The user opened a live channel.
     */
    public static void trackChannel(ContentItem channel) {
        INSTANCE.setCurrentChannel(channel);
        // Logs the id, or null for a null channel, so clearing the channel does not throw.
        Log.d(TAG, "trackChannel: " + (channel != null ? channel.getId() : null));
    }

    /**
     * The content shown last on the details screen, with its similar contents and its series'
     * episodes.
     */
    public static saas.ott.smarttv.ui.details.model.ContentDetails contentDetails;
    public static saas.ott.smarttv.ui.details.model.MoreContent moreContent;
    public static saas.ott.smarttv.ui.details.model.MoreContent relatedContent;

    /**
     * Where the user stopped the content shown on the details screen: -1 unknown, 0 from the
     * start, above 0 a position to resume from.
     */
    public static long resumePosition = -1;

    /**
     * The user picked an episode of a series; it becomes the content being watched.
     */
    public void trackEpisodeClick(ContentItem episode) {
        // Overwrites whatever content trackCardClick or an earlier episode set; the last click
        // wins.
        setCurrentContent(episode);
        Log.d(TAG, "trackEpisodeClick: " + (episode != null ? episode.getId() : null));
    }

    /**
     * Where the home screen takes its menu from; a further name for the tracker.
     */
    public static final AnalyticsTracker source = INSTANCE;

    /**
     * Position of the home page in the home menu (position 0 is search).
     */
    public static final int HOME_CATEGORY = 1;

    /**
     * The theme and menu the home screen is built from: the one the splash loaded, else the one
     * the login screen loaded.
     */
    public DynamicThemeRes getHome() {
        // With dynamicTheme null and themeRes set, the login screen's theme is returned; with both
        // null, the result is null.
        return dynamicTheme != null ? dynamicTheme : themeRes;
    }

    /**
     * The page the login screen reports the user on, and the phone number of the phone login in
     * progress ("not_set" until an OTP is submitted).
     */
    public static String currentPage;
    public static String loginMsisdn;

    /**
     * Event type of a subscription bought.
     */
    public static final String SUBSCRIPTION = "subscription";

    /**
     * The user clicked a content card (in the player's overlay rows); it becomes the content being
     * watched.
     */
    public void trackCardClick(ContentItem item) {
        // Has the same effect on currentContent as trackEpisodeClick; only the log text differs.
        setCurrentContent(item);
        Log.d(TAG, "trackCardClick: " + (item != null ? item.getId() : null));
    }
}
