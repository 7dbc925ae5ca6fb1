/*
 * Forwards every call to android.util.Log, turning the message into text first so that a null
 * message is logged as null. log, d and debug are interchangeable debug-level aliases.
 */
package di;

import android.content.Context;
import android.util.Log;

/**
 * App log. Every entry goes to logcat under the caller's tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Logs that a fragment's view is being created.
     */
    public static void logFragmentEntry(String tag, String fragmentName) {
        Log.d(tag, "entered fragment: " + fragmentName);
    }

    /**
     * Logs the screen the user is on.
     */
    public static void logScreen(Context context, String screenName) {
        // The context is ignored; every screen goes to the fixed tag Screen at debug level.
        Log.d("Screen", "screen: " + screenName);
    }
}
