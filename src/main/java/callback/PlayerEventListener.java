package callback;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Playback events of a BongoPlayer, one callback for each.
 */
public interface PlayerEventListener {

    /** Playback started for the first time for the current item. */
    void onPlaying();

    /** Playback started again after a pause or a stall. */
    void onResumed();

    /** The user paused playback. */
    void onPaused();

    /** The player can play from its current position. */
    void onReady();

    /** Called about once a second while playing, with the position in ms. */
    void onProgress(long currentPosition);

    /** The player is loading before it can play on. */
    void onBuffering();

    /** The item played to its end. */
    void onEnded();

    /** The player has no media to play (stopped or not yet prepared). */
    void onIdle();

    /** Timed metadata arrived in the stream. */
    void onMetadata(Metadata metadata);
}
