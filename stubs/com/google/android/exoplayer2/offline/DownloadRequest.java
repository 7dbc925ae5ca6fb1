// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.DownloadRequest), which is not
// served to this build. Only the id, type and URI of a request.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

/**
 * Defines content to be downloaded.
 */
public final class DownloadRequest {

    public final String id;
    public final String type;
    public final Uri uri;

    public DownloadRequest(String id, String type, Uri uri) {
        this.id = id;
        this.type = type;
        this.uri = uri;
    }
}
