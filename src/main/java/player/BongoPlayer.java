/*
 * Wraps an ExoPlayer. initialize() builds it with a track selector, a load control derived from
 * minBufferMs and an HTTP data source that carries the shared headers, then attaches it to the
 * view. setMediaContent() resets the per-item flags and goes through load(), which builds a
 * MediaItem with the content id and optional Widevine DRM. The inner ComponentListener turns
 * player callbacks into listener events, starts and stops the once-a-second progress loop on the
 * main-thread handler, and reloads a failing live item on its secondary URL once. start, seekTo,
 * setPlayWhenReady and setVideoQuality use the player or selector without a null check, so
 * initialize() must come first.
 */
package player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.mirevio.bongoplayerlib.BongoPlayerView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import callback.PlayerErrorListener;
import callback.PlayerEventListener;
import drm.DrmInfo;
import media.MediaContent;

/**
 * The saas player: an ExoPlayer shown in a BongoPlayerView, fed with MediaContent. It reports its
 * events to a PlayerEventListener (with a progress tick about once a second while playing) and its
 * errors to a PlayerErrorListener; a live item whose primary URL fails is retried on its secondary
 * URL. Call initialize() once after building it.
 */
public class BongoPlayer {

    private static final String TAG = "BongoPlayer";
    /**
     * Delay between progress reports; the loop reposts itself with it for as long as the player is
     * playing.
     */
    private static final long PROGRESS_INTERVAL_MS = 1000;
    /** Header that carries the DRM token on license requests. */
    private static final String DRM_TOKEN_HEADER = "X-AxDRM-Message";

    private final Activity activity;
    private final BongoPlayerView playerView;
    private final String clientId;
    private final boolean logEnabled;
    private final String playerName;
    private final String userAgent;
    private final String platform;
    private final PlayerErrorListener errorListener;
    private final long connectTimeoutMs;
    private final long readTimeoutMs;
    private final long writeTimeoutMs;
    private final int minBufferMs;
    /**
     * Headers for every media request, kept in insertion order. Keeping them here lets headers
     * added before initialize() be copied into the data source when it is created.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Main-looper handler that runs the progress loop, so onProgress is always delivered on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ComponentListener componentListener = new ComponentListener();
    /**
     * Held as a single Runnable so removeCallbacks can find and cancel exactly the posted progress
     * task.
     */
    private final Runnable progressAction = this::reportProgress;

    private ExoPlayer exoPlayer;
    private DefaultTrackSelector trackSelector;
    private DefaultHttpDataSourceFactory dataSourceFactory;
    private PlayerEventListener playerEventListener;
    private MediaContent mediaContent;
    /**
     * Set once the live fallback has been tried for the current item, so a failing secondary URL
     * reaches the error listener instead of looping; setMediaContent clears it.
     */
    private boolean usingSecondaryUrl;
    /**
     * False until the current item first starts playing; it decides whether a start of playback is
     * reported as onPlaying (the first time) or onResumed (later times).
     */
    private boolean startedForItem;
    /**
     * Height chosen with setVideoQuality; -1, or any value up to 0, means no limit has been
     * chosen.
     */
    private int selectedQuality = -1;

    BongoPlayer(BongoPlayerBuilder builder) {
        this.activity = builder.activity;
        this.playerView = builder.playerView;
        this.clientId = builder.clientId;
        this.logEnabled = builder.logEnabled;
        this.playerName = builder.playerName;
        this.userAgent = builder.userAgent;
        this.platform = builder.platform;
        this.errorListener = builder.errorListener;
        this.connectTimeoutMs = builder.connectTimeoutMs;
        this.readTimeoutMs = builder.readTimeoutMs;
        this.writeTimeoutMs = builder.writeTimeoutMs;
        this.minBufferMs = builder.minBufferMs;
    }

    /**
     * Creates the ExoPlayer with the builder's settings and shows it in the view.
     */
    public void initialize() {
        // A second call does nothing, so the player, selector and data source are built only once.
        if (exoPlayer != null) {
            return;
        }
        trackSelector = new DefaultTrackSelector(activity);
        // Buffer sizes: the minimum is minBufferMs, the maximum is never below it, and both start
        // thresholds are capped at it. For example, minBufferMs 1000 makes both thresholds at most
        // 1000 ms, whatever the library defaults are.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, Math.max(minBufferMs, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS),
                        Math.min(minBufferMs, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS),
                        Math.min(minBufferMs, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS))
                .build();
        // The last argument allows redirects between http and https; the long timeouts are
        // narrowed to int because the factory takes ints.
        dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, (int) connectTimeoutMs,
                (int) readTimeoutMs, true);
        // Copies the headers added before initialize(); headers added later go straight to the
        // factory in addHeader.
        dataSourceFactory.getDefaultRequestProperties().set(headers);
        exoPlayer = new ExoPlayer.Builder(activity)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .build();
        exoPlayer.addListener(componentListener);
        // The view is optional; without one the player is created but not attached.
        if (playerView != null) {
            playerView.setPlayer(exoPlayer);
        }
        log("initialize: player=" + playerName + ", client=" + clientId + ", platform=" + platform
                + ", userAgent=" + userAgent + ", timeouts(connect/read/write)=" + connectTimeoutMs + "/"
                + readTimeoutMs + "/" + writeTimeoutMs + ", minBufferMs=" + minBufferMs);
    }

    /**
     * Adds a header to every media request.
     */
    public void addHeader(String name, String value) {
        // Stored in both places: the map feeds a data source created later, and the factory feeds
        // the one that already exists. A repeated name replaces the earlier value.
        headers.put(name, value);
        if (dataSourceFactory != null) {
            dataSourceFactory.getDefaultRequestProperties().set(name, value);
        }
    }

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        this.playerEventListener = playerEventListener;
    }

    /** Returns the underlying ExoPlayer, or null before initialize(). */
    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /** Returns the track selector, or null before initialize(). */
    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    /**
     * Loads an item, replacing the current one. It plays once start() or setPlayWhenReady(true)
     * is called.
     */
    public void setMediaContent(MediaContent content) {
        // Reset per item, so the live fallback may be tried again and the first play reports
        // onPlaying rather than onResumed.
        this.mediaContent = content;
        this.usingSecondaryUrl = false;
        this.startedForItem = false;
        log("setMediaContent: " + content);
        load(content.getPlaybackUrl());
    }

    /**
     * Builds the MediaItem for url from the current mediaContent and prepares it. It serves both
     * the primary URL and the live fallback, so both keep the same media id and DRM settings.
     */
    private void load(String url) {
        MediaItem.Builder item = new MediaItem.Builder().setUri(url);
        // The content id becomes the media id only when both the meta part and its id exist.
        if (mediaContent.getContentMeta() != null && mediaContent.getContentMeta().getContentId() != null) {
            item.setMediaId(mediaContent.getContentMeta().getContentId());
        }
        DrmInfo drm = mediaContent.getDrm();
        // With DRM info the item uses Widevine with the given license URL; the token, when
        // present, goes in the license request header.
        if (drm != null) {
            Map<String, String> licenseHeaders = new HashMap<>();
            if (drm.getToken() != null) {
                licenseHeaders.put(DRM_TOKEN_HEADER, drm.getToken());
            }
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(drm.getLicenseUrl())
                    .setLicenseRequestHeaders(licenseHeaders)
                    .build());
        }
        exoPlayer.setMediaItem(item.build());
        // prepare() starts loading but leaves the play/pause state as it was.
        exoPlayer.prepare();
    }

    /** Starts playing the loaded item. */
    public void start() {
        // An idle player, for example after an error, has nothing prepared, so the item is
        // prepared again before play.
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE && mediaContent != null) {
            exoPlayer.prepare();
        }
        exoPlayer.play();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    /** Called when the host activity pauses: playback pauses with it. */
    public void onPause() {
        pause();
    }

    /** Releases the player; it cannot be used afterwards. */
    public void release() {
        // Stops the progress loop first, so no report runs against a released player.
        handler.removeCallbacks(progressAction);
        if (exoPlayer != null) {
            // The view is detached before release so it no longer holds the released player.
            if (playerView != null) {
                playerView.setPlayer(null);
            }
            exoPlayer.release();
        }
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    /** Returns the duration in ms, or C.TIME_UNSET while it is unknown. */
    public long getDuration() {
        return exoPlayer != null ? exoPlayer.getDuration() : C.TIME_UNSET;
    }

    public void seekTo(long positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    public PlayerState getPlayerState() {
        // Before initialize() the state is reported as IDLE.
        return PlayerState.fromStateCode(exoPlayer != null ? exoPlayer.getPlaybackState() : Player.STATE_IDLE);
    }

    /**
     * Limits the video to the given height in pixels; -1 lets the player choose.
     */
    public void setVideoQuality(int height) {
        // Kept so getCurrentQuality reports the chosen height rather than the one playing.
        selectedQuality = height;
        DefaultTrackSelector.ParametersBuilder parameters = trackSelector.buildUponParameters();
        // 0 or below removes the limit. A positive value caps only the height: 720 allows any
        // width up to 720 pixels high.
        if (height <= 0) {
            parameters.clearVideoSizeConstraints();
        } else {
            parameters.setMaxVideoSize(Integer.MAX_VALUE, height);
        }
        trackSelector.setParameters(parameters);
    }

    /**
     * Returns the quality as "<height>p": the one chosen with setVideoQuality, else the height of
     * the video being played; null when neither is known.
     */
    public String getCurrentQuality() {
        // A chosen height wins: after setVideoQuality(720) this returns "720p" even while a lower
        // rendition is playing.
        if (selectedQuality > 0) {
            return selectedQuality + "p";
        }
        Format format = exoPlayer != null ? exoPlayer.getVideoFormat() : null;
        // A format whose height is 0 or below counts as unknown.
        return format != null && format.height > 0 ? format.height + "p" : null;
    }

    public void setSubtitleEnabled(boolean enabled) {
        if (trackSelector != null) {
            // Turning the text track type off or on disables or restores subtitles and leaves the
            // other selection parameters as they were.
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !enabled));
        }
    }

    /** Returns whether the current item has a subtitle track. */
    public boolean isSubtitleAvailable() {
        // Mapped info exists only once tracks have been selected for the current item; before that
        // the answer is false.
        MappingTrackSelector.MappedTrackInfo info = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        if (info == null) {
            return false;
        }
        for (int i = 0; i < info.getRendererCount(); i++) {
            // True as soon as any text renderer has at least one track group.
            if (info.getRendererType(i) == C.TRACK_TYPE_TEXT && info.getTrackGroups(i).length > 0) {
                return true;
            }
        }
        return false;
    }

    private void reportProgress() {
        // Removing the pending task first keeps a single loop running, even when this is called
        // from onIsPlayingChanged while a report is already queued.
        handler.removeCallbacks(progressAction);
        // The loop ends by itself once playback stops; onIsPlayingChanged starts it again.
        if (exoPlayer == null || !exoPlayer.isPlaying()) {
            return;
        }
        if (playerEventListener != null) {
            playerEventListener.onProgress(exoPlayer.getCurrentPosition());
        }
        handler.postDelayed(progressAction, PROGRESS_INTERVAL_MS);
    }

    private void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }

    private final class ComponentListener implements Player.Listener {

        /**
         * STATE_IDLE and any code not listed below are reported as onIdle.
         */
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            log("state: " + PlayerState.fromStateCode(playbackState));
            if (playerEventListener == null) {
                return;
            }
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    playerEventListener.onBuffering();
                    break;
                case Player.STATE_READY:
                    playerEventListener.onReady();
                    break;
                case Player.STATE_ENDED:
                    playerEventListener.onEnded();
                    break;
                default:
                    playerEventListener.onIdle();
                    break;
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                if (playerEventListener != null) {
                    if (startedForItem) {
                        playerEventListener.onResumed();
                    } else {
                        playerEventListener.onPlaying();
                    }
                }
                // Set after the first report, so later plays of the same item report onResumed.
                // The progress loop then starts at once with a report at the current position.
                startedForItem = true;
                reportProgress();
            } else {
                // Playback stopped, so the next progress report is cancelled.
                handler.removeCallbacks(progressAction);
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // Every switch of playWhenReady to false is reported as paused, whatever the reason
            // code.
            if (!playWhenReady && playerEventListener != null) {
                playerEventListener.onPaused();
            }
        }

        @Override
        public void onMetadata(Metadata metadata) {
            if (playerEventListener != null) {
                playerEventListener.onMetadata(metadata);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            log("error: " + error.getErrorCodeName() + " " + error.getMessage());
            // The fallback is tried once per item, and only for a live item whose secondary URL is
            // non-empty, differs from the primary one and has not been tried yet.
            if (mediaContent != null && mediaContent.isLive() && !usingSecondaryUrl
                    && mediaContent.getSecondaryUrl() != null && !mediaContent.getSecondaryUrl().isEmpty()
                    && !mediaContent.getSecondaryUrl().equals(mediaContent.getPlaybackUrl())) {
                // Set before reloading, so an error on the secondary URL skips this branch and
                // reaches the error listener.
                usingSecondaryUrl = true;
                log("retrying on the secondary URL");
                load(mediaContent.getSecondaryUrl());
                // play() sets playWhenReady, so the reloaded stream starts once it is ready.
                exoPlayer.play();
                return;
            }
            if (errorListener != null) {
                // The error message is preferred; the error code name is sent when there is no
                // message.
                errorListener.onBplayerError(error.getMessage() != null ? error.getMessage() : error.getErrorCodeName());
            }
        }
    }
}
