// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSource), which is not served
// to this build. The members the app and the other stand-in classes use; prepareSource, the
// duration and the track groups stand for the library's timeline and media period.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

import java.io.IOException;

/**
 * Defines and provides media to be played by a player.
 */
public interface MediaSource {

    /** Returns the MediaItem whose media is provided by the source. */
    MediaItem getMediaItem();

    /** Loads what the source knows before playing (its playlists); blocks, so call it off the main thread. */
    void prepareSource() throws IOException;

    /** The media's duration in ms once prepared, or C.TIME_UNSET (unknown, or live). */
    long getDurationMs();

    /** The groups of tracks of a type (a C.TRACK_TYPE_*) once prepared. */
    TrackGroupArray getTrackGroups(int trackType);

    /**
     * Factory for creating MediaSources from MediaItems.
     */
    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);
    }
}
