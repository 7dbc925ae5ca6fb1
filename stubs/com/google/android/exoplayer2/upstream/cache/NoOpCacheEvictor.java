// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor), which
// is not served to this build.
package com.google.android.exoplayer2.upstream.cache;

/**
 * Evictor that doesn't ever evict cache files.
 */
public final class NoOpCacheEvictor implements CacheEvictor {

    @Override
    public void onCacheInitialized() {
        // Do nothing.
    }
}
