// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.DownloaderConstructorHelper),
// which is not served to this build. Holds the cache and upstream factory for downloaders.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

/**
 * A helper class that holds necessary parameters for Downloader construction.
 */
public final class DownloaderConstructorHelper {

    private final Cache cache;
    private final DataSource.Factory upstreamFactory;

    public DownloaderConstructorHelper(Cache cache, DataSource.Factory upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }

    public Cache getCache() {
        return cache;
    }

    public DataSource.Factory getUpstreamFactory() {
        return upstreamFactory;
    }
}
