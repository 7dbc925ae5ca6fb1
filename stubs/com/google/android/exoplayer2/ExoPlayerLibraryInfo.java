// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlayerLibraryInfo), which is not
// served to this build. Only the version string, used in user agents.
package com.google.android.exoplayer2;

/**
 * Information about the player library.
 */
public final class ExoPlayerLibraryInfo {

    /** The version of the library expressed as a string, for example "1.2.3". */
    public static final String VERSION = "2.18.1";

    private ExoPlayerLibraryInfo() {
    }
}
