// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.DefaultLoadControl), which is not served
// to this build. Keeps the buffer durations it is given, checked as the library checks them.
package com.google.android.exoplayer2;

/**
 * The default LoadControl: buffer duration settings.
 */
public class DefaultLoadControl implements LoadControl {

    public static final int DEFAULT_MIN_BUFFER_MS = 50_000;
    public static final int DEFAULT_MAX_BUFFER_MS = 50_000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;

    /**
     * These are kept only for the getters and toString. Nothing here decides when to load or when
     * to start playing, while the library's control uses these durations for exactly that.
     */
    private final int minBufferMs;
    private final int maxBufferMs;
    private final int bufferForPlaybackMs;
    private final int bufferForPlaybackAfterRebufferMs;

    public DefaultLoadControl() {
        this(DEFAULT_MIN_BUFFER_MS, DEFAULT_MAX_BUFFER_MS, DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
    }

    private DefaultLoadControl(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                               int bufferForPlaybackAfterRebufferMs) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    public int getMinBufferMs() {
        return minBufferMs;
    }

    public int getMaxBufferMs() {
        return maxBufferMs;
    }

    @Override
    public String toString() {
        return "DefaultLoadControl{min=" + minBufferMs + ", max=" + maxBufferMs + ", playback="
                + bufferForPlaybackMs + ", afterRebuffer=" + bufferForPlaybackAfterRebufferMs + "}";
    }

    /**
     * Builder for DefaultLoadControl.
     */
    public static final class Builder {
        private int minBufferMs = DEFAULT_MIN_BUFFER_MS;
        private int maxBufferMs = DEFAULT_MAX_BUFFER_MS;
        private int bufferForPlaybackMs = DEFAULT_BUFFER_FOR_PLAYBACK_MS;
        private int bufferForPlaybackAfterRebufferMs = DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;

        /**
         * Sets the buffer durations. Throws IllegalArgumentException when they are inconsistent,
         * as the library does.
         */
        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                                            int bufferForPlaybackAfterRebufferMs) {
            if (bufferForPlaybackMs < 0 || bufferForPlaybackAfterRebufferMs < 0
                    || minBufferMs < bufferForPlaybackMs || minBufferMs < bufferForPlaybackAfterRebufferMs
                    || maxBufferMs < minBufferMs) {
                throw new IllegalArgumentException("Inconsistent buffer durations");
            }
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        /**
         * Can be called again and gives a new control each time, unlike the library's builder,
         * which throws IllegalStateException on a second build() or on a setter called after
         * build().
         */
        public DefaultLoadControl build() {
            return new DefaultLoadControl(minBufferMs, maxBufferMs, bufferForPlaybackMs,
                    bufferForPlaybackAfterRebufferMs);
        }
    }
}
