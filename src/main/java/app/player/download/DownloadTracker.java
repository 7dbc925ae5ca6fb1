/*
 * Keeps a map from each download's request URI to its latest Download. The map is filled from the
 * manager's current downloads and kept current by a listener, so isDownloaded answers from memory
 * without asking the manager.
 */
package app.player.download;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the downloads of a DownloadManager by URI, so the player can tell which media is stored
 * on the device.
 */
public class DownloadTracker {

    private static final String TAG = "DownloadTracker";

    private final Context context;
    private final DataSource.Factory dataSourceFactory;
    private final DownloadManager downloadManager;
    private final Map<Uri, Download> downloads = new HashMap<>();

    /**
     * Loads the downloads the manager already knows and follows later changes.
     */
    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        // The application context is stored, not the caller's, so an activity passed in is not
        // held by the tracker.
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        this.downloadManager = downloadManager;
        // Each change replaces the entry for its URI, so the map holds only the newest state of
        // each download; a removal drops the entry.
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download) {
                downloads.put(download.request.uri, download);
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloads.remove(download.request.uri);
            }
        });
        // Downloads the manager already had before this tracker existed are copied in here.
        for (Download download : downloadManager.getCurrentDownloads()) {
            downloads.put(download.request.uri, download);
        }
        Log.d(TAG, "Tracking " + downloads.size() + " downloads");
    }

    /**
     * Returns whether the media at the URI is fully downloaded.
     */
    public boolean isDownloaded(Uri uri) {
        // A URI the map does not hold, or a download in any state other than completed, gives
        // false.
        Download download = downloads.get(uri);
        return download != null && download.state == Download.STATE_COMPLETED;
    }
}
