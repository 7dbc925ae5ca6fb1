// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.DownloaderFactory), which is not
// served to this build. A type only: the stand-in downloads nothing.
package com.google.android.exoplayer2.offline;

/**
 * Creates Downloaders for given DownloadRequests.
 */
public interface DownloaderFactory {
}
