// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DataSink), which is not served
// to this build. The library's writing contract.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/**
 * A component to which streams of data can be written.
 */
public interface DataSink {

    /**
     * A factory for DataSink instances.
     */
    interface Factory {
        DataSink createDataSink();
    }

    void open(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
