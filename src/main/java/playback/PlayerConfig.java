/*
 * Holds the player's fixed name and builds the user agent of its media requests from that name,
 * the device's Android release and the ExoPlayer library version, as in "BPlayer (Linux;Android
 * 11) ExoPlayerLib/" followed by the library version.
 */
package playback;

import android.os.Build;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

/**
 * Fixed settings of the saas player.
 */
public final class PlayerConfig {

    /** The player's name, sent in its user agent. */
    public static final String PLAYER_NAME = "BPlayer";

    private PlayerConfig() {
    }

    /**
     * The user agent of the player's HTTP requests: player name, Android version and player
     * library version.
     */
    public static String getUserAgent() {
        return PLAYER_NAME + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/"
                + ExoPlayerLibraryInfo.VERSION;
    }
}
