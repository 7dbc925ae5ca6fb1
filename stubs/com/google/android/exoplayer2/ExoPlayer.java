// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlayer), which is not served to this
// build. Only the members the app calls; ExoPlayer.Builder builds the stand-in ExoPlayerImpl.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * An extensible media player with a track selector.
 */
public interface ExoPlayer extends Player {

    /** Returns the track selector that this player uses, or null if track selection is not supported. */
    TrackSelector getTrackSelector();

    /** Returns the video format currently being played, or null if no video is being played. */
    Format getVideoFormat();

    /**
     * A builder for ExoPlayer instances.
     */
    final class Builder {
        final Context context;
        TrackSelector trackSelector;
        LoadControl loadControl;
        MediaSource.Factory mediaSourceFactory;
        BandwidthMeter bandwidthMeter;
        private boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrackSelector(TrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }

        public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
            return this;
        }

        /** Builds the player. A builder builds one player only, as in the library. */
        public ExoPlayer build() {
            if (buildCalled) {
                throw new IllegalStateException("build() already called");
            }
            buildCalled = true;
            if (trackSelector == null) {
                trackSelector = new DefaultTrackSelector(context);
            }
            if (loadControl == null) {
                loadControl = new DefaultLoadControl();
            }
            return new ExoPlayerImpl(this);
        }
    }
}
