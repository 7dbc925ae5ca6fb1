// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.WritableDownloadIndex), which is
// not served to this build.
package com.google.android.exoplayer2.offline;

import java.io.IOException;

/**
 * A writable index of Downloads.
 */
public interface WritableDownloadIndex extends DownloadIndex {

    void putDownload(Download download) throws IOException;

    void removeDownload(String id) throws IOException;
}
