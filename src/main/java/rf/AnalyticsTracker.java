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
    public static final AnalyticsTracker store = INSTANCE;

    /**
     * The theme and menu the backend sent, as loaded by the splash and the login screen.
     */
    public static DynamicThemeRes dynamicTheme;
    public static DynamicThemeRes themeRes;

    private Context context;
    private ContentItem currentChannel;
    private ContentItem currentContent;

    private AnalyticsTracker() {
    }

    public void init(Context context) {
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
        Log.d(TAG, "trackChannel: " + (channel != null ? channel.getId() : null));
    }
}
