// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.SimpleCache), which is not
// served to this build. It owns its folder as the library does (one instance per folder, until
// release) and reports the space its files use; the stand-in data sources write nothing into it.
package com.google.android.exoplayer2.upstream.cache;

import android.util.Log;

import com.google.android.exoplayer2.database.DatabaseProvider;

import java.io.File;
import java.util.HashSet;

/**
 * A Cache implementation that keeps its files in one folder.
 */
public final class SimpleCache implements Cache {

    private static final HashSet<File> lockedCacheDirs = new HashSet<>();

    private final File cacheDir;
    private final CacheEvictor evictor;
    private final DatabaseProvider databaseProvider;
    private boolean released;

    /**
     * Constructs the cache. Throws IllegalStateException if another instance uses the folder.
     */
    public SimpleCache(File cacheDir, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        synchronized (SimpleCache.class) {
            if (!lockedCacheDirs.add(cacheDir.getAbsoluteFile())) {
                throw new IllegalStateException("Another SimpleCache instance uses the folder: " + cacheDir);
            }
        }
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        this.databaseProvider = databaseProvider;
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Log.e("SimpleCache", "Failed to create cache directory: " + cacheDir);
        }
        // This runs synchronously in the constructor, whereas ExoPlayer's SimpleCache initializes
        // on a background thread and calls the evictor there.
        evictor.onCacheInitialized();
    }

    @Override
    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        synchronized (SimpleCache.class) {
            lockedCacheDirs.remove(cacheDir.getAbsoluteFile());
        }
    }

    @Override
    public synchronized long getCacheSpace() {
        // This sums every file under the folder on each call, index files included, whereas
        // ExoPlayer returns a running total of its cached spans.
        return sizeOf(cacheDir);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }
}
