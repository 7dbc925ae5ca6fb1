/*
 * Singleton that turns ContentData into Firebase event bundles and sends them, and screen views,
 * through FbaController. Each event carries a timestamp from TimeUtils, and FbaController adds a
 * source entry before logging.
 */
package com.alberia.bioscope.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alberia.bioscope.util.TimeUtils;

public class FirebaseAnalyticsHelper {

    private static FirebaseAnalyticsHelper instance;

    public static synchronized FirebaseAnalyticsHelper getInstance() {
        if (instance == null) {
            instance = new FirebaseAnalyticsHelper();
        }
        return instance;
    }

    public String getTimestamp(){
        return TimeUtils.getCurrentTimestamp();
    }

    public void trackScreen(Activity activity, String screenId) {
        Log.d("FirebaseAnalyticsHelper", "trackScreen() called with: activity = [" + activity + "], screen = [" + screenId + "]");
        FbaController.getInstance().logScreen(activity, screenId);
    }

    /**
     * Sends the standard Firebase SELECT_CONTENT event with item name and content type;
     * contentData must be non-null, since getTitle is called on it right after the log line.
     */
    public void trackEventSelectContent(ContentData contentData) {
        Log.d("FirebaseAnalyticsHelper", "trackEventSelectContent: contentData = [" + contentData + "]");

        // A fresh bundle per call, so no parameters carry over between events.
        Bundle paramBundle = new Bundle();
        paramBundle.putString("timestamp", getTimestamp());
        paramBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, contentData.getTitle());
        paramBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentData.getContentType());

        FbaController.getInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, paramBundle);

    }

    /**
     * Sends a custom video_stream event whose values are all strings; a watch percentage of 75 is
     * sent as "75", not as a number.
     */
    public void trackEventVideoStream(ContentData contentData) {
        Log.d("FirebaseAnalyticsHelper", "trackEventVideoStream() called with: contentData = [" + contentData + "]");

        Bundle paramBundle = new Bundle();
        paramBundle.putString("timestamp", getTimestamp());
        paramBundle.putString("video_title", contentData.getTitle());
        paramBundle.putString("video_type", contentData.getContentType());
        paramBundle.putString("watch_percentage", String.valueOf(contentData.getWatchPercentage()));

        FbaController.getInstance().logEvent("video_stream", paramBundle);
    }

}
