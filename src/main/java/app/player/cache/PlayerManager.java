package app.player.cache;

import android.content.Context;

import app.player.download.DownloadTracker;

import d.c.b.b.e1.c_2;
import d.c.b.b.l1.e_2;
import d.c.b.b.l1.f_2;
import d.c.b.b.l1.g_2;
import d.c.b.b.l1.n;
import d.c.b.b.q1.b0;
import d.c.b.b.q1.l0;
import d.c.b.b.q1.n0.b;
import d.c.b.b.q1.n0.s;
import d.c.b.b.q1.n0.t;
import d.c.b.b.q1.u;
import d.c.b.b.q1.w;
import d.c.b.b.q1.z;
import d.c.b.b.r1.r;

import java.io.File;
import java.io.IOException;

/**
 * Builds the cache, the HTTP data source factory and the download manager, and reuses each one
 * after it is first made.
 */
public class PlayerManager {
    /**
     * Static, so the first PlayerManager to call getCache fixes the cache folder and evictor for
     * every later instance, whatever context that instance holds.
     */
    public static b sharedCache;
    public d.c.b.b.e1.b cache;
    public File cacheDirectory;
    public Context context;
    public l0 transferListener;
    public String userAgent;
    public w dataSourceFactory;
    public DownloadTracker analytics;
    public n downloadManager;

    public PlayerManager(Context context, String userAgent, l0 transferListener) {
        this.context = context;
        this.transferListener = transferListener;
        if (userAgent != null) {
            this.userAgent = userAgent;
        } else {
            // Used only when no user agent is given. The value is built from the context and this
            // fixed name.
            this.userAgent = d.c.b.b.r1.l0.Z(context, "ExoPlayerDemo");
        }

    }

    public synchronized d.c.b.b.q1.n0.b getCache() {
        if (sharedCache == null) {
            File cacheDir = getCacheDirectory();
            File cacheFolder = new File(cacheDir, "exoCache");
            s evictor  = new s();
            if (cache == null) {
                cache = new c_2(context);
            }
            sharedCache = new t(cacheFolder, evictor, cache);
        }
        return sharedCache;
    }

    public final void upgradeActionFile(String fileName, f_2 downloadIndex, boolean addNewDownloadsAsCompleted) {
        try {
            e_2.b(new File(getCacheDirectory(), fileName), null, downloadIndex, true,
                    addNewDownloadsAsCompleted);
        } catch (IOException e) {
            // The failure is logged and swallowed, so initDownloads goes on with whatever the
            // index already holds.
            r.d("DemoApplication", "Failed to upgrade action file: " + fileName, e);
        }
    }

    public final File getCacheDirectory() {
        if (cacheDirectory == null) {
            // External app storage can be unavailable, and then this returns null and the internal
            // files directory is used. The choice is kept for the life of this object.
            cacheDirectory = context.getExternalFilesDir(null);
            if (cacheDirectory == null) {
                cacheDirectory = context.getFilesDir();
            }
        }
        return cacheDirectory;
    }

    public d.c.b.b.q1.n.a createMediaSourceFactory(l0 listener) {
        u manifestDataSourceFactory = new u(context, listener, createHttpDataSourceFactory(listener));
        return new d.c.b.b.q1.n0.f_2(getCache(), manifestDataSourceFactory, new z.a(), null, 2, null);
    }

    public b0.b createHttpDataSourceFactory(l0 listener) {
        // Built once. A listener passed to any later call is ignored.
        if (dataSourceFactory == null) {
            if (listener != null) {
                dataSourceFactory = new w(userAgent, listener);
            } else {
                dataSourceFactory = new w(userAgent);
            }
        }
        return dataSourceFactory;
    }

    public final synchronized void initDownloads() {
        if (downloadManager == null) {
            if (cache == null) {
                cache = new c_2(context);
            }
            f_2 downloadIndex =  new f_2(cache);
            // Both action files are merged into the download index before the manager is built on
            // it. Entries from tracked_actions are added as completed; entries from actions are
            // not.
            upgradeActionFile("actions", downloadIndex, /* addNewDownloadsAsCompleted= */ false);
            upgradeActionFile("tracked_actions", downloadIndex, /* addNewDownloadsAsCompleted= */ true);
            // From here on, these local names shadow the fields cache and dataSourceFactory.
            b cache = getCache();
            b0.b dataSourceFactory = createHttpDataSourceFactory(transferListener);
            d.c.b.b.l1.s cacheDataSourceFactory = new d.c.b.b.l1.s(cache, dataSourceFactory);
            downloadManager =
                    new n(
                            context, downloadIndex, new g_2(cacheDataSourceFactory));
            downloadManager.l(1);

            analytics = new DownloadTracker(context, createMediaSourceFactory(transferListener), this.downloadManager);
        }
    }

    public DownloadTracker getAnalytics() {
        // Creates the download stack on the first call. Later calls return the same tracker.
        initDownloads();

        return analytics;
    }

    public b0.f_2 getDefaultSourceFactory(){
        // Returns null until createHttpDataSourceFactory has run at least once.
        if (this.dataSourceFactory != null) {
            b0.a factory = this.dataSourceFactory;
            return factory.d();
        }
        return  null;
    }
}
