// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.Download), which is not served to
// this build. A request and its state.
package com.google.android.exoplayer2.offline;

/**
 * Represents a download.
 */
public final class Download {

    public static final int STATE_QUEUED = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_REMOVING = 5;
    public static final int STATE_RESTARTING = 7;

    public final DownloadRequest request;
    public final int state;

    public Download(DownloadRequest request, int state) {
        this.request = request;
        this.state = state;
    }
}
