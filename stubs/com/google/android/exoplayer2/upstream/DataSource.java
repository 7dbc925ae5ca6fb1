// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DataSource), which is not served
// to this build. The library's reading contract.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * Reads data from URI-identified resources.
 */
public interface DataSource {

    /**
     * Factory for DataSource instances.
     */
    interface Factory {
        DataSource createDataSource();
    }

    /**
     * The library interface also declares getResponseHeaders, with an empty-map default, which is
     * absent here.
     */
    void addTransferListener(TransferListener transferListener);

    /** Opens the source to read the specified data; returns the number of bytes or C.LENGTH_UNSET. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to readLength bytes; returns the number read or C.RESULT_END_OF_INPUT. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    /** Returns the URI being read, or null when not open. */
    Uri getUri();

    void close() throws IOException;
}
