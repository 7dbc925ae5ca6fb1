// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.Util), which is not served to this
// build. Only the members the app and the other stand-in classes use, as the library computes them.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.util.Formatter;
import java.util.Locale;

/**
 * Miscellaneous utility methods.
 */
public final class Util {

    private Util() {
    }

    /**
     * Returns a user agent string based on the given application name and the library version.
     */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/" + ExoPlayerLibraryInfo.VERSION;
    }

    /**
     * Returns the specified millisecond time formatted as a string ("[h:]mm:ss"), or "00:00"
     * for C.TIME_UNSET.
     */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        String prefix = timeMs < 0 ? "-" : "";
        timeMs = Math.abs(timeMs);
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        // Formats with Locale.US whatever locale the Formatter has, whereas ExoPlayer's Util uses
        // the Formatter's own locale. For example, 3,725,400 ms gives "1:02:05" in ASCII digits on
        // any device locale.
        return hours > 0
                ? formatter.format(Locale.US, "%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
                : formatter.format(Locale.US, "%s%02d:%02d", prefix, minutes, seconds).toString();
    }
}
