// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.metadata.Metadata), which is not served
// to this build. Only the members the app and the other stand-in classes use.
package com.google.android.exoplayer2.metadata;

import java.util.Arrays;

/**
 * A collection of metadata entries.
 */
public final class Metadata {

    /** A metadata entry. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    /** Returns the number of metadata entries. */
    public int length() {
        return entries.length;
    }

    /** Returns the entry at the given index. */
    public Entry get(int index) {
        return entries[index];
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(entries);
    }
}
