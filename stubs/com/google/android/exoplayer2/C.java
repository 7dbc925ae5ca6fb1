// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.C), which is not served to this build.
// Only the constants the app and the other stand-in classes use, with the library's values.
package com.google.android.exoplayer2;

import java.util.UUID;

/**
 * Defines constants used by the player.
 */
public final class C {

    /** Special constant representing an unset or unknown time or duration. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** Represents an unset or unknown length. */
    public static final int LENGTH_UNSET = -1;

    /** Represents a read result of end of input. */
    public static final int RESULT_END_OF_INPUT = -1;

    /** A type of a track that is unknown. */
    public static final int TRACK_TYPE_UNKNOWN = -1;
    /** A type constant for tracks of some default type, where the type itself is unknown. */
    public static final int TRACK_TYPE_DEFAULT = 0;
    /** A type constant for audio tracks. */
    public static final int TRACK_TYPE_AUDIO = 1;
    /** A type constant for video tracks. */
    public static final int TRACK_TYPE_VIDEO = 2;
    /** A type constant for text tracks. */
    public static final int TRACK_TYPE_TEXT = 3;

    /** UUID for the Widevine DRM scheme. */
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private C() {
    }
}
