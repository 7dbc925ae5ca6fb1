/*
 * Told when play-when-ready changes and when playback state resets.
 */
package app.player.listener;

public interface PlaybackStateListener {

    void setPlaying(boolean playWhenReady);

    void reset();
}
