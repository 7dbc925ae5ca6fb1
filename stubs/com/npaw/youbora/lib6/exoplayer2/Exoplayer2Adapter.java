// Stand-in for NPAW Youbora's ExoPlayer 2 adapter (com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter),
// which is not served to this build. Listens to the player it is given and logs the Youbora events
// that its state changes stand for (start, pause, resume, buffer, stop, error).
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.EventLogger;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

/**
 * Youbora adapter for ExoPlayer 2.
 */
public class Exoplayer2Adapter extends PlayerAdapter<ExoPlayer> {

    private Player.Listener listener;
    private EventLogger customEventLogger;
    private BandwidthMeter bandwidthMeter;
    private boolean started;

    public Exoplayer2Adapter(ExoPlayer player) {
        super(player);
    }

    public void setCustomEventLogger(EventLogger customEventLogger) {
        this.customEventLogger = customEventLogger;
    }

    public void setBandwidthMeter(BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    /** Returns the bitrate estimate of the bandwidth meter, or -1 without one. */
    public Long getBitrate() {
        return bandwidthMeter != null ? bandwidthMeter.getBitrateEstimate() : -1L;
    }

    @Override
    public void registerListeners() {
        ExoPlayer player = getPlayer();
        if (player == null || listener != null) {
            return;
        }
        listener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Every BUFFERING state counts as a buffer start, the first load and seeks
                // included, and no buffer end is ever logged. Youbora's adapter reports the first
                // load as join time, reports seeks on their own and ends each buffer.
                if (playbackState == Player.STATE_BUFFERING) {
                    fireEvent("fireBufferBegin");
                } else if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
                    if (started) {
                        started = false;
                        fireEvent("fireStop");
                    }
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    fireEvent(started ? "fireResume" : "fireStart");
                    started = true;
                } else if (started) {
                    fireEvent("firePause");
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                fireEvent("fireError " + error.getErrorCodeName() + " " + error.getMessage());
            }
        };
        player.addListener(listener);
    }

    @Override
    public void unregisterListeners() {
        ExoPlayer player = getPlayer();
        if (player != null && listener != null) {
            player.removeListener(listener);
        }
        listener = null;
    }
}
