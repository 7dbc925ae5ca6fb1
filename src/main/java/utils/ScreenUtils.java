/*
 * Reads the display height in pixels from the context's resource display metrics on every call;
 * nothing is cached.
 */
package utils;

import android.content.Context;

/**
 * Screen measurements for the player's gesture overlays.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Returns the height of the display in pixels.
     */
    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
