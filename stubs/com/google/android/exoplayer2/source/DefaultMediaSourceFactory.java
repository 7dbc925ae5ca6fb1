// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.DefaultMediaSourceFactory), which
// is not served to this build. It keeps the DataSource.Factory it is given (user agent, headers,
// timeouts) and hands out sources that only name their item: the stand-in player loads nothing.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * The default MediaSource.Factory.
 */
public final class DefaultMediaSourceFactory implements MediaSource.Factory {

    private final DataSource.Factory dataSourceFactory;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaSource createMediaSource(final MediaItem mediaItem) {
        return () -> mediaItem;
    }

    @Override
    public String toString() {
        return "DefaultMediaSourceFactory{dataSourceFactory=" + dataSourceFactory + "}";
    }
}
