// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.Assertions), which is not served to
// this build. Only the members the app calls.
package com.google.android.exoplayer2.util;

/**
 * Provides methods for asserting the truth of expressions and properties.
 */
public final class Assertions {

    private Assertions() {
    }

    /** Throws NullPointerException if reference is null; otherwise returns it. */
    public static <T> T checkNotNull(@androidx.annotation.Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Throws IllegalArgumentException if expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
