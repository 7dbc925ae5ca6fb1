/*
 * Turns one playback action into a single Firebase Analytics event. The screen, user type, content
 * and the event's type, duration, position and progress are packed into one Bundle, which is
 * logged under "playback_" plus the event's name. Nothing is kept between calls, and the analytics
 * instance is fetched from the application each time.
 */
package tracking;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsData;
import analytics.PlaybackEvent;
import analytics.ScreenInfo;
import saas.ott.smarttv.MainApplication;

/**
 * Sends playback events to Firebase Analytics.
 */
public final class FirebaseEventLogger {

    private FirebaseEventLogger() {
    }

    /**
     * Logs "playback_<event name>" with the screen, the user type, the content and the event's
     * numbers; extras, when given, are added to the parameters.
     */
    public static void logPlaybackEvent(ScreenInfo screen, String userType, AnalyticsData data, PlaybackEvent event,
                                        Bundle extras) {
        Bundle params = new Bundle();
        if (screen != null) {
            params.putString("screen_name", screen.getScreenName());
            params.putString("screen_type", screen.getScreenType());
        }
        params.putString("user_type", userType);
        if (data != null) {
            params.putString("content_id", data.getContentId());
            params.putString("content_title", data.getTitle());
            params.putString("content_category", data.getCategory());
        }
        // From here on, event is read without a check, so it must not be null; screen and data may
        // be null.
        params.putString("content_type", event.getContentType());
        params.putLong("duration", event.getDuration());
        params.putLong("position", event.getPosition());
        params.putDouble("progress", event.getProgress());
        // Extras are added last, so a key they share with a field above, e.g. "position", replaces
        // that field's value.
        if (extras != null) {
            params.putAll(extras);
        }
        FirebaseAnalytics.getInstance(MainApplication.getInstance()).logEvent("playback_" + event.getName(), params);
    }
}
