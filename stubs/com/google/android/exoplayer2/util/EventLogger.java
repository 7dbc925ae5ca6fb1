// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.EventLogger), which is not served
// to this build. Logs the player events it is told of; in the library it is an AnalyticsListener,
// here a Player.Listener (the stand-in player has no analytics collector).
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Logs events from the player.
 */
public class EventLogger implements Player.Listener {

    private static final String DEFAULT_TAG = "EventLogger";

    private final MappingTrackSelector trackSelector;
    private final String tag;

    public EventLogger(MappingTrackSelector trackSelector) {
        this(trackSelector, DEFAULT_TAG);
    }

    public EventLogger(MappingTrackSelector trackSelector, String tag) {
        this.trackSelector = trackSelector;
        this.tag = tag;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // The state is logged as a bare number, whereas ExoPlayer's EventLogger writes its name
        // together with the event time.
        Log.d(tag, "state [" + playbackState + "]");
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Log.d(tag, "playWhenReady [" + playWhenReady + ", " + reason + "]");
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Log.d(tag, "isPlaying [" + isPlaying + "]");
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e(tag, "playerFailed [" + error.getErrorCodeName() + "]", error);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Log.d(tag, "metadata [" + metadata + "]");
    }

    @Override
    public String toString() {
        return "EventLogger{tag=" + tag + ", trackSelector=" + trackSelector + "}";
    }
}
