// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.YouboraLog), which is not served to this
// build. Keeps the debug level and writes the library's messages to the Android log.
package com.npaw.youbora.lib6;

import android.util.Log;

/**
 * Logging of the Youbora library, filtered by a process-wide debug level.
 */
public final class YouboraLog {

    private static final String TAG = "Youbora";

    /**
     * Log levels, from the quietest to the most verbose.
     */
    public enum Level {
        SILENT(6), ERROR(5), WARNING(4), NOTICE(3), DEBUG(2), VERBOSE(1);

        private final int level;

        Level(int level) {
            this.level = level;
        }

        /** Returns whether messages of this level are shown under the given debug level. */
        public boolean isBelowOrEqual(Level other) {
            return other.level <= level;
        }
    }

    private static Level debugLevel = Level.ERROR;

    private YouboraLog() {
    }

    /** Sets the debug level for the whole process. */
    public static void setDebugLevel(Level level) {
        debugLevel = level;
    }

    public static Level debugLevel() {
        return debugLevel;
    }

    public static void error(String message) {
        reportLogMessage(Level.ERROR, message);
    }

    public static void notice(String message) {
        reportLogMessage(Level.NOTICE, message);
    }

    public static void debug(String message) {
        reportLogMessage(Level.DEBUG, message);
    }

    /** Writes the message when the current debug level lets its level through. */
    public static void reportLogMessage(Level level, String message) {
        if (debugLevel.isBelowOrEqual(level)) {
            switch (level) {
                case ERROR:
                    Log.e(TAG, message);
                    break;
                case WARNING:
                    Log.w(TAG, message);
                    break;
                case NOTICE:
                    Log.i(TAG, message);
                    break;
                case DEBUG:
                    Log.d(TAG, message);
                    break;
                default:
                    Log.v(TAG, message);
                    break;
            }
        }
    }
}
