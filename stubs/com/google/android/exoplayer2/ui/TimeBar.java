// Stand-in for ExoPlayer 2 UI (com.google.android.exoplayer2.ui.TimeBar), which is not served to
// this build. Only the members the stand-in controller uses.
package com.google.android.exoplayer2.ui;

/**
 * Interface for time bar views that can display a playback position, buffered position and
 * duration, and that have a listener for scrubbing events.
 */
public interface TimeBar {

    void addListener(OnScrubListener listener);

    void removeListener(OnScrubListener listener);

    void setEnabled(boolean enabled);

    void setPosition(long position);

    void setBufferedPosition(long bufferedPosition);

    void setDuration(long duration);

    /**
     * Listener for scrubbing events.
     */
    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}
