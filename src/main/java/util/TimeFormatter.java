/*
 * Turns a float count of seconds into a short hours-and-minutes label.
 */
package util;

/**
 * Running times as the screens show them.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * A duration in seconds as hours and minutes, e.g. 5400 gives "1h 30m", 2700 gives "45m" and
     * 40 gives "40s". Null gives an empty text.
     */
    public static String formatDuration(Float seconds) {
        if (seconds == null) {
            return "";
        }
        // The value is rounded first, and leftover seconds are dropped once there is a minute. For
        // example, 3661 gives "1h 1m", and 59.6 rounds to 60 and gives "1m".
        long total = Math.round(seconds);
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "h " + minutes + "m" : hours + "h";
        }
        if (minutes > 0) {
            return minutes + "m";
        }
        // Below a minute, including zero and negative values, the raw seconds are shown: 0 gives
        // "0s" and -90 gives "-90s".
        return total + "s";
    }
}
