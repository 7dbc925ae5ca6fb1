package config;

/**
 * Playback values shared across the player screen: where, in seconds, the current item was
 * resumed from.
 */
public final class PlaybackState {

    public static long resumePosition = 0L;

    private PlaybackState() {
    }
}
