/*
 * Holds one public static flag that any code can read or set at run time.
 */
package config;

/**
 * Switch for the player's own playback event tracking (start, pause, buffer events). It is off
 * unless the app turns it on.
 */
public final class EventTracker {

    public static boolean isEnabled = false;

    private EventTracker() {
    }
}
