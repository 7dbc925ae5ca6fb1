// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.DefaultDownloaderFactory), which
// is not served to this build. Holds its constructor helper; the stand-in downloads nothing.
package com.google.android.exoplayer2.offline;

/**
 * Default DownloaderFactory.
 */
public class DefaultDownloaderFactory implements DownloaderFactory {

    private final DownloaderConstructorHelper downloaderConstructorHelper;

    public DefaultDownloaderFactory(DownloaderConstructorHelper downloaderConstructorHelper) {
        this.downloaderConstructorHelper = downloaderConstructorHelper;
    }
}
