// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.ActionFileUpgradeUtil), which is
// not served to this build. A missing action file needs no upgrade, as in the library; the legacy
// action file format itself cannot be read by this stand-in, so an existing file fails the upgrade
// (deleted when deleteOnFailure is set) with an IOException.
package com.google.android.exoplayer2.offline;

import java.io.File;
import java.io.IOException;

/**
 * Utility class for upgrading legacy action files into DefaultDownloadIndex.
 */
public final class ActionFileUpgradeUtil {

    /**
     * Provides download ids during action file upgrade.
     */
    public interface DownloadIdProvider {
        String getId(DownloadRequest downloadRequest);
    }

    private ActionFileUpgradeUtil() {
    }

    /**
     * Merges DownloadRequests contained in a legacy action file into a DefaultDownloadIndex,
     * deleting the action file if the merge is successful or if deleteOnFailure is true.
     */
    public static void upgradeAndDelete(File actionFilePath, DownloadIdProvider downloadIdProvider,
                                        DefaultDownloadIndex downloadIndex, boolean deleteOnFailure,
                                        boolean addNewDownloadsAsCompleted) throws IOException {
        if (!actionFilePath.exists()) {
            return;
        }
        if (deleteOnFailure) {
            actionFilePath.delete();
        }
        // The id provider, index and addNewDownloadsAsCompleted are never used here; ExoPlayer's
        // utility merges each request from the file into the index.
        throw new IOException("Legacy action file not readable by this player build: " + actionFilePath);
    }
}
