// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.CacheDataSource), which is
// not served to this build. It reads through its upstream source; nothing is read from or written
// to the cache by this stand-in.
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

/**
 * A DataSource that reads and writes a Cache.
 */
public final class CacheDataSource implements DataSource {

    /** A flag indicating whether we will block reads if the cache key is locked. */
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    /** A flag indicating whether the cache is bypassed following any cache related error. */
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;

    /**
     * Listener of CacheDataSource events.
     */
    public interface EventListener {
        void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead);

        void onCacheIgnored(int reason);
    }

    private final Cache cache;
    private final DataSource upstreamDataSource;
    private final int flags;

    /**
     * Only the upstream source is kept. cacheReadDataSource, cacheWriteDataSink and eventListener
     * are dropped, so onCachedBytesRead and onCacheIgnored never fire, though ExoPlayer's
     * CacheDataSource calls them. cache and flags change nothing.
     */
    public CacheDataSource(Cache cache, DataSource upstreamDataSource, DataSource cacheReadDataSource,
                           DataSink cacheWriteDataSink, int flags, EventListener eventListener) {
        this.cache = cache;
        this.upstreamDataSource = upstreamDataSource;
        this.flags = flags;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstreamDataSource.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return upstreamDataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return upstreamDataSource.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return upstreamDataSource.getUri();
    }

    @Override
    public void close() throws IOException {
        upstreamDataSource.close();
    }
}
