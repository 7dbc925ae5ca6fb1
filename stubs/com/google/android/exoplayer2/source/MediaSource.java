// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSource), which is not served
// to this build. Only the members the app and the other stand-in classes use.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

/**
 * Defines and provides media to be played by a player.
 */
public interface MediaSource {

    /** Returns the MediaItem whose media is provided by the source. */
    MediaItem getMediaItem();

    /**
     * Factory for creating MediaSources from MediaItems.
     */
    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);
    }
}
