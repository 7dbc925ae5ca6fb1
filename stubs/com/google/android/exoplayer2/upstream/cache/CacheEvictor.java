// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.CacheEvictor), which is
// not served to this build.
package com.google.android.exoplayer2.upstream.cache;

/**
 * Evicts data from a Cache.
 */
public interface CacheEvictor {

    /** Called when the cache has been initialized. */
    void onCacheInitialized();
}
