/*
 * Lazily created singleton that wraps one FirebaseAnalytics client and forwards events and screen
 * names to it, logging each call first. The static client is assigned only inside getInstance, so
 * logEvent and logScreen can reach Firebase only after that first call.
 */
package com.alberia.bioscope.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alberia.bioscope.BioscopeTvApplication;

public class FbaController {

    private static FbaController instance;
    private static FirebaseAnalytics firebaseAnalytics;

    public static synchronized FbaController getInstance() {

        // The first call creates both the instance and the client from the application context, so
        // BioscopeTvApplication must already exist.
        if (instance == null) {
            instance = new FbaController();
            firebaseAnalytics = FirebaseAnalytics.getInstance(BioscopeTvApplication.getInstance().getApplicationContext());
        }

        return instance;
    }

    private boolean isAnalyticsDisabled() {
        // Returns false, so the guards calling it never return early.
        return false;
    }

    public void logEvent(String eventId, Bundle parameterBundle) {
        if(isAnalyticsDisabled()) return;

        if (FbaController.firebaseAnalytics == null) return;

        // Adds the source entry to the caller's own bundle; a null bundle is sent as is, without
        // it.
        if (parameterBundle != null) {
            parameterBundle.putString("source", "bioscope-tv");
        }

        Log.d("FbaController", "logEvent: key = [" + eventId + "], bundle = [" + parameterBundle + "]");

        FbaController.firebaseAnalytics.logEvent(eventId, parameterBundle);
    }

    public void logScreen(Activity activity, String screenId) {

        if(isAnalyticsDisabled()) return;

        if (FbaController.firebaseAnalytics == null) return;

        Log.d("FbaController", "logScreen() called with: activity = [" + activity + "], screen = [" + screenId + "]");

        FbaController.firebaseAnalytics.setCurrentScreen(activity, screenId, null);

    }
}
