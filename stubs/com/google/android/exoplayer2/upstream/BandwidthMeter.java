// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.BandwidthMeter), which is not
// served to this build.
package com.google.android.exoplayer2.upstream;

/**
 * Provides estimates of the currently available bandwidth.
 */
public interface BandwidthMeter {

    /** Returns the estimated bitrate in bits per second. */
    long getBitrateEstimate();

    /** Returns the TransferListener that this instance uses to gather bandwidth information. */
    TransferListener getTransferListener();
}
