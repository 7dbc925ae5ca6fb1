package app.player;

import com.google.android.exoplayer2.ui.PlayerView;

import app.player.analytics.AnalyticsConfig;
import app.player.listener.MessageListener;

/**
 * Builder fields are public and also set directly, for example analyticsConfig and contentId, which
 * have no setters.
 */
public class PlayerBuilder {
    public PlayerView playerView;
    public String url;
    public boolean autoPlay;
    public AnalyticsConfig analyticsConfig;
    /**
     * -1 means no position was set. VideoPlayer gets this builder and can read it through
     * getPositionMs.
     */
    public long positionMs = -1L;
    public String contentId;
    public MessageListener messageListener;

    public PlayerBuilder(PlayerView playerView) {
        this.playerView = playerView;
    }

    public VideoPlayer build() {
        // Passing this lets VideoPlayer read builder values such as positionMs after it is built.
        VideoPlayer videoPlayer = new VideoPlayer(playerView, autoPlay, url, analyticsConfig, this);
        // Null values skip their setters, so VideoPlayer keeps its own defaults for them.
        if (contentId != null) {
            videoPlayer.setContentId(contentId);
        }
        if (messageListener != null) {
            videoPlayer.setMessageListener(messageListener);
        }
        return videoPlayer;
    }

    public long getPositionMs() {
        return positionMs;
    }

    /**
     * Passing null here throws NullPointerException when it is unboxed into the boolean field.
     */
    public PlayerBuilder setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public PlayerBuilder setPlaybackConfig(MessageListener messageListener) {
        this.messageListener = messageListener;
        return this;
    }

    public PlayerBuilder setPositionMs(long positionMs) {
        this.positionMs = positionMs;
        return this;
    }

    public PlayerBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Name the player goes by; media requests send it as their User-Agent. Null keeps the
     * library's default agent.
     */
    public String playerName;
    /** Fast-forward and rewind step of the controller in ms; 0 or less keeps the view's own. */
    public int seekIncrementMs;

    public PlayerBuilder setPlayerName(String playerName) {
        this.playerName = playerName;
        return this;
    }

    /**
     * Same as setPlaybackConfig: the listener that receives the player's error messages.
     */
    public PlayerBuilder setMessageListener(MessageListener messageListener) {
        return setPlaybackConfig(messageListener);
    }

    public PlayerBuilder setSeekIncrementMs(int seekIncrementMs) {
        this.seekIncrementMs = seekIncrementMs;
        return this;
    }

}
