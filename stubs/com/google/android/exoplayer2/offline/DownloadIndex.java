// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.DownloadIndex), which is not
// served to this build.
package com.google.android.exoplayer2.offline;

import java.io.IOException;
import java.util.List;

/**
 * An index of Downloads.
 */
public interface DownloadIndex {

    /** Returns the download with the given id, or null. */
    Download getDownload(String id) throws IOException;

    /** Returns all downloads. */
    List<Download> getDownloads() throws IOException;
}
