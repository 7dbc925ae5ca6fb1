// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.Cache), which is not
// served to this build. Only the members the stand-in classes use.
package com.google.android.exoplayer2.upstream.cache;

/**
 * A cache that supports partial caching of resources.
 */
public interface Cache {

    /** Releases the cache; it must not be used afterwards. */
    void release();

    /** Returns the total disk space in bytes used by the cache. */
    long getCacheSpace();
}
