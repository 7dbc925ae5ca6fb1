// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter), which is
// not served to this build. Estimates the bitrate from the network transfers it is told of (bytes
// over elapsed time); before any transfer it reports the initial estimate.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.os.SystemClock;

/**
 * Estimates bandwidth by listening to data transfers.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    /** Initial estimate used before any transfer is measured, in bits per second. */
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;

    private long bitrateEstimate;
    private int streamCount;
    private long sampleStartTimeMs;
    private long sampleBytesTransferred;

    private DefaultBandwidthMeter(long initialBitrateEstimate) {
        this.bitrateEstimate = initialBitrateEstimate;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public TransferListener getTransferListener() {
        return this;
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork) {
            return;
        }
        if (streamCount == 0) {
            sampleStartTimeMs = SystemClock.elapsedRealtime();
        }
        streamCount++;
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork,
                                                int bytesTransferred) {
        if (isNetwork) {
            sampleBytesTransferred += bytesTransferred;
        }
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // An end with no open stream is ignored here, while the library asserts that a stream is
        // open.
        if (!isNetwork || streamCount == 0) {
            return;
        }
        long nowMs = SystemClock.elapsedRealtime();
        long sampleElapsedTimeMs = nowMs - sampleStartTimeMs;
        if (sampleElapsedTimeMs > 0 && sampleBytesTransferred > 0) {
            // The estimate is only the last sample here, where the library feeds a sliding
            // percentile, so 500,000 bytes over 2,000 ms gives 500000 * 8000 / 2000 = 2,000,000
            // bits per second.
            bitrateEstimate = sampleBytesTransferred * 8000 / sampleElapsedTimeMs;
        }
        if (--streamCount > 0) {
            sampleStartTimeMs = nowMs;
        }
        sampleBytesTransferred = 0;
    }

    /**
     * Builder for a bandwidth meter.
     */
    public static final class Builder {
        private long initialBitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;

        public Builder(Context context) {
        }

        public Builder setInitialBitrateEstimate(long initialBitrateEstimate) {
            this.initialBitrateEstimate = initialBitrateEstimate;
            return this;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter(initialBitrateEstimate);
        }
    }
}
