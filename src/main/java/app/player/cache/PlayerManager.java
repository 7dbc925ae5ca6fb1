/*
 * Builds and keeps the shared ExoPlayer pieces for playback and offline downloads. One
 * SimpleCache, held in a static field, is created on the first getCache call and shared by every
 * PlayerManager. It lives in the app's external files directory, or the internal one when that is
 * unavailable. Data source factories read through that cache and fall back to HTTP. initDownloads,
 * run lazily by getDownloadTracker, moves the entries of the "actions" and "tracked_actions" files
 * into a database-backed index. It then creates a DownloadManager limited to one download at a
 * time and the DownloadTracker built on it.
 */
package app.player.cache;

import android.content.Context;

import app.player.download.DownloadTracker;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;

public class PlayerManager {
    /**
     * Static, so every instance uses the same cache. SimpleCache allows only one instance per
     * folder, so it must be created once and reused.
     */
    public static Cache sharedCache;
    public DatabaseProvider databaseProvider;
    public File cacheDirectory;
    public Context context;
    public TransferListener transferListener;
    public String userAgent;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public DownloadTracker downloadTracker;
    public DownloadManager downloadManager;

    /**
     * transferListener is kept for initDownloads. A null user agent is replaced by one built from
     * the app and the fixed name "ExoPlayerDemo".
     */
    public PlayerManager(Context context, String userAgent, TransferListener transferListener) {
        this.context = context;
        this.transferListener = transferListener;
        if (userAgent != null) {
            this.userAgent = userAgent;
        } else {
            this.userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
        }

    }

    public synchronized Cache getCache() {
        if (sharedCache == null) {
            File cacheDir = getCacheDirectory();
            File cacheFolder = new File(cacheDir, "exoCache");
            // NoOpCacheEvictor never deletes entries, so cached and downloaded data stays until
            // removed explicitly and the folder can grow without limit.
            NoOpCacheEvictor evictor  = new NoOpCacheEvictor();
            // Shared with initDownloads; whichever of the two runs first creates the provider.
            if (databaseProvider == null) {
                databaseProvider = new ExoDatabaseProvider(context);
            }
            sharedCache = new SimpleCache(cacheFolder, evictor, databaseProvider);
        }
        return sharedCache;
    }

    public final void upgradeActionFile(String fileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(new File(getCacheDirectory(), fileName), null, downloadIndex, true,
                    addNewDownloadsAsCompleted);
        } catch (IOException e) {
            // An IO failure is logged and swallowed, so download setup continues with whatever the
            // index already holds.
            Log.e("DemoApplication", "Failed to upgrade action file: " + fileName, e);
        }
    }

    public final File getCacheDirectory() {
        if (cacheDirectory == null) {
            // Prefers app-specific external storage. getExternalFilesDir returns null when that
            // storage is unavailable, which is why internal storage is the fallback.
            cacheDirectory = context.getExternalFilesDir(null);
            if (cacheDirectory == null) {
                cacheDirectory = context.getFilesDir();
            }
        }
        return cacheDirectory;
    }

    /**
     * Builds a new factory stack on each call, but the HTTP layer is the stored dataSourceFactory.
     * Its listener is therefore whichever one was passed on the first call that created it.
     */
    public DataSource.Factory createDataSourceFactory(TransferListener listener) {
        DefaultDataSourceFactory upstreamFactory = new DefaultDataSourceFactory(context, listener, createHttpDataSourceFactory(listener));
        // Reads try the cache first through FileDataSource. FLAG_IGNORE_CACHE_ON_ERROR makes a
        // cache read error fall back to upstream instead of failing. The null write sink factory
        // leaves the cache read-only for this source.
        return new CacheDataSourceFactory(getCache(), upstreamFactory, new FileDataSource.Factory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    public HttpDataSource.Factory createHttpDataSourceFactory(TransferListener listener) {
        // The first call fixes the factory; later calls return it whatever listener they pass.
        if (dataSourceFactory == null) {
            if (listener != null) {
                dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, listener);
            } else {
                dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
            }
        }
        return dataSourceFactory;
    }

    /**
     * Synchronized and guarded by the null check, so repeated calls, such as one from every
     * getDownloadTracker, build everything only once.
     */
    public final synchronized void initDownloads() {
        if (downloadManager == null) {
            if (databaseProvider == null) {
                databaseProvider = new ExoDatabaseProvider(context);
            }
            DefaultDownloadIndex downloadIndex =  new DefaultDownloadIndex(databaseProvider);
            // Entries from "actions" keep their recorded state, while those from "tracked_actions"
            // are added as completed. Both run before the DownloadManager is created, so it starts
            // from the merged index.
            upgradeActionFile("actions", downloadIndex, /* addNewDownloadsAsCompleted= */ false);
            upgradeActionFile("tracked_actions", downloadIndex, /* addNewDownloadsAsCompleted= */ true);
            // From here on, the local dataSourceFactory shadows the field of that name.
            Cache cache = getCache();
            HttpDataSource.Factory dataSourceFactory = createHttpDataSourceFactory(transferListener);
            DownloaderConstructorHelper downloaderConstructorHelper = new DownloaderConstructorHelper(cache, dataSourceFactory);
            downloadManager =
                    new DownloadManager(
                            context, downloadIndex, new DefaultDownloaderFactory(downloaderConstructorHelper));
            // Only one download runs at a time; others wait their turn.
            downloadManager.setMaxParallelDownloads(1);

            // The tracker receives a cache-backed factory, so its reads see data the downloads
            // have stored.
            downloadTracker = new DownloadTracker(context, createDataSourceFactory(transferListener), this.downloadManager);
        }
    }

    public DownloadTracker getDownloadTracker() {
        // The first call does the database and file work in initDownloads; later calls return the
        // same tracker.
        initDownloads();

        return downloadTracker;
    }

    public HttpDataSource.RequestProperties getDefaultRequestProperties(){
        // The factory is null until createHttpDataSourceFactory has run once, so callers must
        // handle a null result.
        if (this.dataSourceFactory != null) {
            return this.dataSourceFactory.getDefaultRequestProperties();
        }
        return  null;
    }
}
