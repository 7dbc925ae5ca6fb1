// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.TrackGroup), which is not served
// to this build. Only the members the app and the other stand-in classes use.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;

/**
 * Defines an immutable group of tracks identified by their format identity.
 */
public final class TrackGroup {

    /** The number of tracks in the group. */
    public final int length;

    private final Format[] formats;

    public TrackGroup(Format... formats) {
        if (formats.length == 0) {
            throw new IllegalArgumentException("A track group needs at least one format");
        }
        this.formats = formats;
        this.length = formats.length;
    }

    /** Returns the format of the track at a given index. */
    public Format getFormat(int index) {
        return formats[index];
    }

    /** Returns the index of the track with the given format in the group, or -1. */
    public int indexOf(Format format) {
        for (int i = 0; i < formats.length; i++) {
            if (format == formats[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        return "TrackGroup" + Arrays.toString(formats);
    }
}
