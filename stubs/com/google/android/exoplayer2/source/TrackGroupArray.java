// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.TrackGroupArray), which is not
// served to this build. Only the members the app and the other stand-in classes use.
package com.google.android.exoplayer2.source;

import java.util.Arrays;

/**
 * An immutable array of TrackGroups.
 */
public final class TrackGroupArray {

    /** The empty array. */
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    /** The number of groups in the array. */
    public final int length;

    private final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    /** Returns the group at a given index. */
    public TrackGroup get(int index) {
        return trackGroups[index];
    }

    /** Returns the index of a group within the array, or -1 if it is not present. */
    public int indexOf(TrackGroup group) {
        for (int i = 0; i < length; i++) {
            if (trackGroups[i] == group) {
                return i;
            }
        }
        return -1;
    }

    /** Returns whether this track group array is empty. */
    public boolean isEmpty() {
        return length == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Arrays.equals(trackGroups, ((TrackGroupArray) obj).trackGroups);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(trackGroups);
    }

    @Override
    public String toString() {
        return "TrackGroupArray" + Arrays.toString(trackGroups);
    }
}
