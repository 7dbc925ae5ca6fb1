// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.DefaultMediaSourceFactory), which
// is not served to this build. It keeps the DataSource.Factory it is given (user agent, headers,
// timeouts) and hands out HLS sources that load through it (the app plays HLS only).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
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
        // Every item gets an HLS source here; ExoPlayer's factory picks the source by content
        // type.
        return new HlsMediaSource(mediaItem, dataSourceFactory);
    }

    @Override
    public String toString() {
        return "DefaultMediaSourceFactory{dataSourceFactory=" + dataSourceFactory + "}";
    }
}
