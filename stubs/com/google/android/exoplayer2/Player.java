// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Player), which is not served to this
// build. Only the members the app and the other stand-in classes use, with the library's names.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * A media player interface: playback state, play/pause, position and listeners.
 */
public interface Player {

    /** The player has no media to play. */
    int STATE_IDLE = 1;
    /** The player is not able to immediately play the media, but is doing work toward it. */
    int STATE_BUFFERING = 2;
    /** The player is able to immediately play from its current position. */
    int STATE_READY = 3;
    /** The player has finished playing the media. */
    int STATE_ENDED = 4;

    /** Playback has been started or paused by a call to setPlayWhenReady. */
    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    /**
     * Listener of all changes in the player. Every method has an empty default.
     */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onMetadata(Metadata metadata) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    MediaItem getCurrentMediaItem();

    void prepare();

    int getPlaybackState();

    PlaybackException getPlayerError();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void stop();

    void release();
}
