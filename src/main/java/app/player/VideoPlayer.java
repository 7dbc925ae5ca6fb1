/*
 * Wraps one ExoPlayer per instance. The constructor builds it with a shared track selector and
 * bandwidth meter, attaches it to the view, wires the view's optional controls and loads the first
 * URL. Each later load replaces the media item, renews the Session and attaches the analytics
 * tracker again when one exists. ComponentListener passes player events to the host's
 * PlayerEventListener and MessageListener, and both the quality sheet and the subtitle switch
 * change the same DefaultTrackSelector. Control listeners in other packages reach private state
 * through the static accessors. After release, setPlayListItem and onOverlayHidden do nothing.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alberia.bioscope.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.EventLogger;

import app.player.analytics.AnalyticsConfig;
import app.player.analytics.AnalyticsTracker;
import app.player.analytics.MediaAnalyticsOptions;
import app.player.analytics.YouboraTracker;
import app.player.controls.CheckedChangeListener;
import app.player.controls.ControlClickListener;
import app.player.controls.HideClickListener;
import app.player.controls.OrientationToggleListener;
import app.player.listener.MessageListener;
import app.player.listener.PlayerEventListener;
import app.player.playlist.PlayListItem;
import app.player.sheet.PlayerBottomSheet;

import java.util.UUID;

/**
 * The player built by PlayerBuilder: an ExoPlayer shown in the given PlayerView, with a quality
 * sheet, event callbacks, error messages and, when an analytics config is given, Youbora tracking.
 * Controls found in the player view (exo_settings, exo_fullscreen, exo_overlay with
 * exo_overlay_close, exo_subtitle_switch) are wired to their listeners.
 */
public class VideoPlayer {

    private static final String TAG = "VideoPlayer";

    /**
     * Receives the quality chosen in the bottom sheet: its row position and label.
     */
    public interface QualityListener {
        void onQualitySelected(int position, String quality);
    }

    /**
     * Host callbacks for the options and orientation controls.
     */
    public interface PlayerCallback {
        void onOptionsClicked();

        void onOrientationChanged(boolean isPortrait);
    }

    private final PlayerView playerView;
    private final PlayerBuilder builder;
    private final boolean autoPlay;
    private final ExoPlayer player;
    /**
     * Shared by the player, the event logger, the quality sheet and the subtitle switch. Every
     * change is built from the current parameters, so setting one option keeps the others.
     */
    private final DefaultTrackSelector trackSelector;
    private final DefaultBandwidthMeter bandwidthMeter;
    private final EventLogger eventLogger;
    private final AnalyticsTracker analyticsTracker;
    /**
     * One listener instance, reused by every sheet that showOptions opens.
     */
    private final QualitySelection qualitySelection = new QualitySelection();

    /**
     * These values are read only when an item loads. Changing contentId, title or live affects the
     * media id and analytics options of the next loaded item, not the one playing now.
     */
    private String contentId;
    private String title;
    private boolean live;
    private MessageListener messageListener;
    private PlayerEventListener playerEventListener;
    private PlayerCallback playerCallback;
    /**
     * Set by bindControls. It stays null when the layout has no exo_overlay, and then errors show
     * no overlay.
     */
    private View overlay;
    /**
     * Read and written only through the static isPortrait and setPortrait; it starts as false.
     */
    private boolean portrait;
    /**
     * Set once by release. It makes a repeated release do nothing and turns setPlayListItem and
     * onOverlayHidden into no-ops.
     */
    private boolean released;
    /**
     * Replaced by a new Session, and so a new random id, at the start of every load.
     */
    private Session session = new Session();

    /**
     * Creates the player, shows it in playerView and, when url is non-null, loads it: from the
     * builder's position if one was set, playing straight away when autoPlay is set.
     */
    public VideoPlayer(PlayerView playerView, boolean autoPlay, String url, AnalyticsConfig analyticsConfig,
                       PlayerBuilder builder) {
        this.playerView = playerView;
        this.builder = builder;
        this.autoPlay = autoPlay;
        Context context = playerView.getContext();
        trackSelector = new DefaultTrackSelector(context);
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        // The builder's player name is the User-Agent of media requests (signed stream links
        // include it).
        String userAgent = builder != null && builder.playerName != null
                ? builder.playerName : Util.getUserAgent(context, "VideoPlayer");
        // The HTTP data source factory built from userAgent serves every media item this player
        // loads.
        player = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultHttpDataSourceFactory(userAgent)))
                .build();
        // EventLogger gets the same trackSelector so its log can include the mapped track details.
        eventLogger = new EventLogger(trackSelector);
        player.addListener(eventLogger);
        // ComponentListener is added before any host listener can be set, so each of its callbacks
        // checks for null listeners.
        player.addListener(new ComponentListener());
        playerView.setPlayer(player);
        // An increment of zero or less leaves the view's own default seek steps.
        if (builder != null && builder.seekIncrementMs > 0) {
            playerView.setFastForwardIncrementMs(builder.seekIncrementMs);
            playerView.setRewindIncrementMs(builder.seekIncrementMs);
        }
        // Without a config no tracker exists, and load and release skip every analytics call.
        analyticsTracker = analyticsConfig != null ? new YouboraTracker(context, analyticsConfig) : null;
        // bindControls also sets overlay, which onPlayerError needs to show the error screen.
        bindControls();
        if (url != null) {
            // Without a builder the position is -1, which load treats as "play from the default
            // start". Any negative position the builder returns is treated the same way.
            load(url, builder != null ? builder.getPositionMs() : -1L);
        }
    }

    private void bindControls() {
        // Each control is optional: a missing id leaves that control unwired and does not fail.
        View options = playerView.findViewById(R.id.exo_settings);
        if (options != null) {
            options.setOnClickListener(new ControlClickListener(this));
        }
        View fullscreen = playerView.findViewById(R.id.exo_fullscreen);
        if (fullscreen != null) {
            fullscreen.setOnClickListener(new OrientationToggleListener(this));
        }
        overlay = playerView.findViewById(R.id.exo_overlay);
        View overlayClose = playerView.findViewById(R.id.exo_overlay_close);
        // The close button is wired only when the overlay it hides exists too.
        if (overlay != null && overlayClose != null) {
            overlayClose.setOnClickListener(new HideClickListener(this));
        }
        View subtitleSwitch = playerView.findViewById(R.id.exo_subtitle_switch);
        // instanceof is also false for null, so a missing view or one that is not a toggle is
        // skipped.
        if (subtitleSwitch instanceof CompoundButton) {
            ((CompoundButton) subtitleSwitch).setOnCheckedChangeListener(new CheckedChangeListener(this));
        }
    }

    private void load(String url, long startPositionMs) {
        Log.d(TAG, "load: " + url + " from " + startPositionMs + " ms");
        // The new session is created before the item is set, so getSession already returns it
        // while the new item prepares.
        session = new Session();
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(url)
                .setMediaId(contentId != null ? contentId : "")
                .build();
        player.setMediaItem(mediaItem);
        // A seek before prepare sets where the new item starts: for example, 90000 starts it at
        // 1:30, while -1 leaves it at its default position.
        if (startPositionMs >= 0) {
            player.seekTo(startPositionMs);
        }
        player.prepare();
        // With autoPlay false the item is prepared but waits for play.
        player.setPlayWhenReady(autoPlay);
        if (analyticsTracker != null) {
            // The tracker is attached again on every load, with the contentId, title and live flag
            // current at that moment.
            analyticsTracker.attachPlayer(this, new MediaAnalyticsOptions(contentId, title, live));
        }
    }

    /**
     * Plays a new item from its start, replacing the current one.
     */
    public void setPlayListItem(PlayListItem item) {
        // A null item, or a call after release, is ignored.
        if (item == null || released) {
            return;
        }
        // A null title keeps the previous one, while live is always taken from the new item.
        if (item.getTitle() != null) {
            title = item.getTitle();
        }
        live = item.isLive();
        load(item.getUrl(), -1L);
    }

    /**
     * Sets the title reported for the item, for a live channel its name.
     */
    public void setChannelName(String channelName) {
        this.title = channelName;
    }

    /**
     * Sets the content id reported for the next item.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Sets the listener that receives error messages.
     */
    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        this.playerEventListener = playerEventListener;
    }

    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    /** Returns the underlying ExoPlayer. */
    public ExoPlayer getPlayer() {
        return player;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public DefaultBandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }

    /** Returns the ads loader, or null: this player inserts no ads. */
    public AdsLoader getAdsLoader() {
        return null;
    }

    /**
     * Returns the playback session: one per loaded item, renewed each time an item is loaded.
     */
    public Session getSession() {
        return session;
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPositionMs() {
        return player.getCurrentPosition();
    }

    /** Returns the duration in ms, or C.TIME_UNSET while it is unknown. */
    public long getDurationMs() {
        return player.getDuration();
    }

    /**
     * Stops analytics and releases the player; the object is not usable afterwards.
     */
    public void release() {
        // A second call returns at once, so the tracker and player are released only once.
        if (released) {
            return;
        }
        released = true;
        if (analyticsTracker != null) {
            // The tracker is stopped and then released, before the player itself goes.
            analyticsTracker.stop();
            analyticsTracker.release();
        }
        // The view is detached first, so it no longer refers to the player being released.
        playerView.setPlayer(null);
        player.release();
    }

    /**
     * Shows the quality sheet; the chosen row sets the maximum video height.
     */
    public void showOptions(FragmentManager fragmentManager) {
        // A new sheet is made for each call, and all of them share qualitySelection as their
        // listener.
        PlayerBottomSheet sheet = new PlayerBottomSheet();
        sheet.listener = qualitySelection;
        sheet.show(fragmentManager, "PlayerBottomSheet");
    }

    /**
     * Turns subtitles on or off.
     */
    public void onSwitchToggled(boolean isChecked) {
        // Unchecked disables the text track type and checked enables it again; all other selector
        // parameters are kept.
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !isChecked));
    }

    /**
     * Called after the error overlay is closed: prepares the item again and plays it.
     */
    public void onOverlayHidden() {
        if (released) {
            return;
        }
        // After an error the player is idle and must be prepared again before play can start. In
        // any other state, play alone is enough.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.play();
    }

    /**
     * Limits the video height to the number in the label ("720p" gives 720); a label without a
     * number ("Auto") removes the limit.
     */
    private void setVideoQuality(String label) {
        // Every digit of the label is kept, in order, so "1080p" gives "1080". A null label counts
        // as having no digits.
        String digits = label == null ? "" : label.replaceAll("[^0-9]", "");
        DefaultTrackSelector.ParametersBuilder parameters = trackSelector.buildUponParameters();
        if (digits.isEmpty()) {
            parameters.clearVideoSizeConstraints();
        } else {
            // Only the height is limited, since the width stays at Integer.MAX_VALUE. For example,
            // 480 allows an 854x480 track but not a 1280x720 one.
            parameters.setMaxVideoSize(Integer.MAX_VALUE, Integer.parseInt(digits));
        }
        trackSelector.setParameters(parameters);
    }

    /** Returns the activity showing the player, or null when the view's context has none. */
    public static FragmentActivity getHostActivity(VideoPlayer videoPlayer) {
        Context context = videoPlayer.playerView.getContext();
        // Unwraps wrapper contexts until an Activity is reached or the chain of wrappers ends.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // An Activity that is not a FragmentActivity also gives null.
        return context instanceof FragmentActivity ? (FragmentActivity) context : null;
    }

    /**
     * These static accessors let the control listeners reach private state of the player they were
     * created with.
     */
    public static PlayerCallback getPlayerCallback(VideoPlayer videoPlayer) {
        return videoPlayer.playerCallback;
    }

    public static View getOverlay(VideoPlayer videoPlayer) {
        return videoPlayer.overlay;
    }

    public static boolean isPortrait(VideoPlayer videoPlayer) {
        return videoPlayer.portrait;
    }

    public static void setPortrait(VideoPlayer videoPlayer, boolean portrait) {
        videoPlayer.portrait = portrait;
    }

    /**
     * Receives the chosen row from every quality sheet. Only the label decides the new height
     * limit; the position is only logged.
     */
    private final class QualitySelection implements PlayerBottomSheet.OnOptionSelectedListener, QualityListener {
        @Override
        public void onQualitySelected(int position, String quality) {
            Log.d(TAG, "onQualitySelected: " + position + " " + quality);
            setVideoQuality(quality);
        }
    }

    private final class ComponentListener implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Without a host listener, state changes are dropped, not queued.
            if (playerEventListener == null) {
                return;
            }
            // STATE_IDLE has no callback here.
            if (playbackState == Player.STATE_READY) {
                playerEventListener.onReady();
            } else if (playbackState == Player.STATE_BUFFERING) {
                playerEventListener.onBuffering();
            } else if (playbackState == Player.STATE_ENDED) {
                playerEventListener.onEnded();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Only the change to playing is reported; the end of playing is reported by
            // onPlayWhenReadyChanged.
            if (isPlaying && playerEventListener != null) {
                playerEventListener.onPlay();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // Any change to "not playing when ready" counts as a pause, whatever the reason.
            // onPlayStateChanged follows for every change, whether paused or resumed.
            if (!playWhenReady && playerEventListener != null) {
                playerEventListener.onPause();
            }
            if (playerEventListener != null) {
                playerEventListener.onPlayStateChanged();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Log.e(TAG, "onPlayerError", error);
            // The overlay stays visible until its close button runs onOverlayHidden, which
            // prepares and plays again.
            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }
            if (messageListener != null) {
                messageListener.onMessage(error.getMessage());
            }
        }
    }

    /**
     * One playback session: the loading and playing of one item, known by a random id.
     */
    public static final class Session {
        /**
         * Fixed at creation, so a session keeps one id for its whole lifetime.
         */
        private final String id = UUID.randomUUID().toString();

        public String getId() {
            return id;
        }
    }
}
