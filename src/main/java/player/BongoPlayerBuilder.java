/*
 * Collects the settings of a BongoPlayer. The activity and the optional view are fixed at
 * construction, and the rest are set through chained setters. build() passes the builder itself to
 * the player's constructor, which copies every field. The timeouts and the minimum buffer start at
 * the ExoPlayer defaults, and the write timeout starts at the read default.
 */
package player;

import android.app.Activity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.mirevio.bongoplayerlib.BongoPlayerView;

import callback.PlayerErrorListener;

/**
 * Builds a BongoPlayer for an activity and, optionally, the view that shows it. Every setter
 * returns the builder.
 */
public class BongoPlayerBuilder {

    /**
     * Package-private fields, read directly by BongoPlayer's constructor.
     */
    final Activity activity;
    final BongoPlayerView playerView;
    String clientId;
    /**
     * False by default, so the player writes no debug log.
     */
    boolean logEnabled;
    String playerName;
    /**
     * Passed to the HTTP data source as the user agent of media requests.
     */
    String userAgent;
    String platform;
    /**
     * Receives the errors that the live fallback does not handle.
     */
    PlayerErrorListener errorListener;
    /**
     * Held as longs here but narrowed to int when the player builds its data source.
     */
    long connectTimeoutMs = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS;
    long readTimeoutMs = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS;
    long writeTimeoutMs = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS;
    /**
     * Besides setting the minimum buffer, it sets a floor for the maximum buffer and a cap for the
     * start thresholds in BongoPlayer.initialize.
     */
    int minBufferMs = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;

    public BongoPlayerBuilder(Activity activity, BongoPlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    public BongoPlayerBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public BongoPlayerBuilder setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public BongoPlayerBuilder setPlayerName(String playerName) {
        this.playerName = playerName;
        return this;
    }

    public BongoPlayerBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public BongoPlayerBuilder setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public BongoPlayerBuilder setErrorListener(PlayerErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public BongoPlayerBuilder setConnectTimeout(long connectTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
        return this;
    }

    public BongoPlayerBuilder setReadTimeout(long readTimeoutMs) {
        this.readTimeoutMs = readTimeoutMs;
        return this;
    }

    /**
     * Kept with the other timeouts; the player only reads media, so nothing it sends uses it.
     */
    public BongoPlayerBuilder setWriteTimeout(long writeTimeoutMs) {
        this.writeTimeoutMs = writeTimeoutMs;
        return this;
    }

    /** Sets how much media, in ms, the player buffers before it plays. */
    public BongoPlayerBuilder setMinBufferMs(int minBufferMs) {
        this.minBufferMs = minBufferMs;
        return this;
    }

    /** Builds the player; call initialize() on it before use. */
    public BongoPlayer build() {
        // Each call makes a new player from the current settings, so the builder can be changed
        // and built again.
        return new BongoPlayer(this);
    }
}
