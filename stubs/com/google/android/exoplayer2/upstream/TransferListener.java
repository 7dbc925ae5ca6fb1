// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.TransferListener), which is not
// served to this build. The library's four callbacks.
package com.google.android.exoplayer2.upstream;

/**
 * A listener of data transfer events.
 */
public interface TransferListener {

    void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
