/*
 * Funnels analytics calls through one shared instance to AnalyticsLogger.logEvent, turning each
 * call's arguments into an event name and one "|"-joined text value. String concatenation writes a
 * null part as "null", so every field keeps its place in the value. The instance is reachable
 * under four static names. reset writes a debug log line and then calls AnalyticsLogger.reset.
 */
package analytics;

import android.util.Log;

import di.AnalyticsLogger;
import saas.ott.smarttv.MainApplication;

/**
 * The app's analytics events: each is handed to the analytics logger.
 */
public final class Analytics {

    public static final Analytics INSTANCE = new Analytics();
    /**
     * This alias, Companion and tracker all read INSTANCE during class initialization, so they
     * must stay after its declaration; moved above it, they would be null.
     */
    public static final Analytics instance = INSTANCE;

    private Analytics() {
    }

    public void logEvent(Object event) {
        // Every call of this kind shares the event name "app_event", and String.valueOf turns a
        // null event into "null".
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "app_event", String.valueOf(event));
    }

    /**
     * Forgets the signed-out user: later events are not attributed to them.
     */
    public void reset() {
        Log.d("Analytics", "reset() called");
        AnalyticsLogger.reset();
    }

    /**
     * The user picked a content in a selector (row) of a page: which content, the row's title and
     * position, whether the content is premium, and the page.
     */
    public void trackSelectorClick(saas.ott.smarttv.ui.home.model.AnalyticsContentItem content, String selectorTitle, int position, Boolean isPremium, String pageName) {
        // Example: page "Home", row "Trending", position 2, content named "X" and premium true
        // give "Home|Trending|2|X|true". A null Boolean for premium shows as "null".
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "selector_click",
                pageName + "|" + selectorTitle + "|" + position + "|" + contentName(content) + "|" + isPremium);
    }

    /**
     * The user opened an episode (or a content played as one).
     */
    public void trackEpisode(saas.ott.smarttv.ui.home.model.AnalyticsContentItem content) {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "episode_open", contentName(content));
    }

    /**
     * The user opened a recommended content on the given page; origin is the content the
     * recommendation was made for, when known.
     */
    public void trackRecommendation(tracking.PageInfo page, saas.ott.smarttv.ui.home.model.AnalyticsContentItem origin, saas.ott.smarttv.ui.home.model.AnalyticsContentItem content) {
        // A null page logs "null" as the page id instead of failing.
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "recommendation_click",
                (page != null ? page.getPageId() : null) + "|" + contentName(origin) + "|" + contentName(content));
    }

    private static String contentName(saas.ott.smarttv.ui.home.model.AnalyticsContentItem content) {
        // This is null-safe, so callers may pass a missing content, whose name then logs as
        // "null".
        return content != null ? content.getContentName() : null;
    }

    /**
     * The one instance under its Kotlin companion name.
     */
    public static final Analytics Companion = INSTANCE;

    /**
     * An event of the given type (e.g. a subscription bought) for the given analytics property.
     */
    public void trackEvent(String analyticsId, Object event, Enum<?> eventType) {
        // The event name is the enum's text lowercased with Locale.ROOT, so the device language
        // can't change the letters, as it can for a dotted or dotless i. A null eventType becomes
        // "null".
        AnalyticsLogger.logEvent(MainApplication.getInstance(), String.valueOf(eventType).toLowerCase(java.util.Locale.ROOT),
                analyticsId + "|" + event);
    }

    /**
     * The one instance under the name the login screens use.
     */
    public static final Analytics tracker = INSTANCE;

    /**
     * A user action on a page: the page, who the user is, the event's name, its parameters and
     * its category (e.g. "Login").
     */
    public void track(tracking.PageInfo page, Object userInfo, String eventName, of.EventParams params, String category) {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), eventName,
                category + "|" + (page != null ? page.getPageId() : null) + "|" + userInfo + "|" + params);
    }

    /**
     * A named event with an optional value.
     */
    public static void logEvent(String name, String value) {
        // A call with two Strings resolves to this static method rather than to the instance
        // logEvent(Object).
        AnalyticsLogger.logEvent(MainApplication.getInstance(), name, value);
    }

    /**
     * An event of the given type (e.g. a subscription bought) on the given platform.
     */
    public static void logEvent(String platform, Object event, String eventType) {
        // Unlike trackEvent, this uses the type string unchanged as the event name and puts the
        // platform first in the value.
        AnalyticsLogger.logEvent(MainApplication.getInstance(), eventType, platform + "|" + event);
    }

    /**
     * The user picked a card of a page's row: the content's parameters, the row's title and
     * position, the content's name and the page.
     */
    public void trackContentSelectorClick(analyticsmodel.AnalyticsParams event, String selectorTitle, Integer position, String contentName, String pageName) {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "content_selector_click",
                pageName + "|" + selectorTitle + "|" + position + "|" + contentName + "|" + event);
    }

    /**
     * The user opened a content (its details, or a channel's playback).
     */
    public void trackContentOpen(analyticsmodel.AnalyticsParams event) {
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "content_open", String.valueOf(event));
    }

    /**
     * The user picked a content in a selector (row): the event parameters of the content, the
     * row's title and position, whether the content is premium, and the page.
     */
    public void trackSelectorClick(analyticsmodel.AnalyticsParams event, String selectorTitle, int position, boolean isPremium, String pageName) {
        // This shares the event name "selector_click" with the other overload but puts the
        // parameters' text, not a content name, in the fourth field.
        AnalyticsLogger.logEvent(MainApplication.getInstance(), "selector_click",
                pageName + "|" + selectorTitle + "|" + position + "|" + event + "|" + isPremium);
    }
}
