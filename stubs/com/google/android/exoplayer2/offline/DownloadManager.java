// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.DownloadManager), which is not
// served to this build. It keeps its settings and listeners and reports the downloads stored in its
// index; it starts no download (there is no downloader here).
package com.google.android.exoplayer2.offline;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Manages downloads.
 */
public final class DownloadManager {

    /** The default maximum number of parallel downloads. */
    public static final int DEFAULT_MAX_PARALLEL_DOWNLOADS = 3;

    /**
     * Listener for DownloadManager events.
     */
    public interface Listener {
        default void onDownloadChanged(DownloadManager downloadManager, Download download) {
        }

        default void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        }
    }

    private final Context context;
    private final WritableDownloadIndex downloadIndex;
    private final DownloaderFactory downloaderFactory;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private int maxParallelDownloads = DEFAULT_MAX_PARALLEL_DOWNLOADS;

    public DownloadManager(Context context, WritableDownloadIndex downloadIndex,
                           DownloaderFactory downloaderFactory) {
        this.context = context.getApplicationContext();
        this.downloadIndex = downloadIndex;
        this.downloaderFactory = downloaderFactory;
    }

    public void addListener(Listener listener) {
        // Listeners are stored but never called in this stub; ExoPlayer calls them as downloads
        // change.
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Returns the used DownloadIndex. */
    public DownloadIndex getDownloadIndex() {
        return downloadIndex;
    }

    /** Returns the downloads in the index. */
    public List<Download> getCurrentDownloads() {
        try {
            // Every download in the index comes back here, completed and failed ones included;
            // ExoPlayer's manager leaves out downloads in those terminal states.
            return downloadIndex.getDownloads();
        } catch (IOException e) {
            Log.e("DownloadManager", "Failed to read downloads", e);
            return Collections.emptyList();
        }
    }

    public int getMaxParallelDownloads() {
        return maxParallelDownloads;
    }

    /** Sets the maximum number of parallel downloads; must be positive. */
    public void setMaxParallelDownloads(int maxParallelDownloads) {
        if (maxParallelDownloads <= 0) {
            throw new IllegalArgumentException();
        }
        this.maxParallelDownloads = maxParallelDownloads;
    }
}
