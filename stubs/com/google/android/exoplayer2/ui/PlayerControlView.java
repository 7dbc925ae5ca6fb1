// Stand-in for ExoPlayer 2 UI (com.google.android.exoplayer2.ui.PlayerControlView), which is not
// served to this build. Works as the library's controller does: inflates its layout (the
// controller_layout_id attribute, default exo_player_control_view), binds the standard exo_* views
// it finds (play/pause, fast-forward, rewind, position, duration, time bar) to the player, shows
// and hides itself with a timeout, and handles media keys.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alberia.bioscope.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A view for controlling Player instances.
 */
public class PlayerControlView extends FrameLayout {

    /**
     * Listener to be notified about changes of the visibility of the UI control.
     */
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;
    public static final int DEFAULT_FAST_FORWARD_MS = 15000;
    public static final int DEFAULT_REWIND_MS = 5000;

    private static final int MAX_UPDATE_INTERVAL_MS = 1000;

    private final ComponentListener componentListener = new ComponentListener();
    private final CopyOnWriteArrayList<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private final View playButton;
    private final View pauseButton;
    private final View playPauseButton;
    private final View fastForwardButton;
    private final View rewindButton;
    private final TextView durationView;
    private final TextView positionView;
    private final TimeBar timeBar;
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    private final Runnable updateProgressAction = this::updateProgress;
    private final Runnable hideAction = this::hide;

    private Player player;
    private boolean isAttachedToWindow;
    private boolean scrubbing;
    private int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    private int fastForwardMs = DEFAULT_FAST_FORWARD_MS;
    private int rewindMs = DEFAULT_REWIND_MS;
    private long hideAtMs = C.TIME_UNSET;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, attrs);
    }

    public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr, AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr);
        int controllerLayoutId = R.layout.exo_player_control_view;
        if (playbackAttrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(playbackAttrs, R.styleable.PlayerView, 0, 0);
            try {
                // Only the timeout and layout attributes are read; the other controller attributes
                // the library supports have no effect in this stub.
                showTimeoutMs = a.getInt(R.styleable.PlayerView_show_timeout, showTimeoutMs);
                controllerLayoutId = a.getResourceId(R.styleable.PlayerView_controller_layout_id, controllerLayoutId);
            } finally {
                a.recycle();
            }
        }
        LayoutInflater.from(context).inflate(controllerLayoutId, this);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        playPauseButton = findViewById(R.id.exo_play_pause);
        fastForwardButton = findViewById(R.id.exo_ffwd);
        rewindButton = findViewById(R.id.exo_rew);
        durationView = findViewById(R.id.exo_duration);
        positionView = findViewById(R.id.exo_position);
        View progress = findViewById(R.id.exo_progress);
        timeBar = progress instanceof TimeBar ? (TimeBar) progress : null;
        if (timeBar != null) {
            timeBar.addListener(componentListener);
        }
        for (View button : new View[]{playButton, pauseButton, playPauseButton, fastForwardButton, rewindButton}) {
            if (button != null) {
                button.setOnClickListener(componentListener);
            }
        }
    }

    /** Returns the Player currently being controlled by this view, or null if no player is set. */
    public Player getPlayer() {
        return player;
    }

    /** Sets the Player to control. */
    public void setPlayer(Player player) {
        // No thread check is made here, unlike the library, which throws unless this is called on
        // the main thread with a player whose application looper is the main looper.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(componentListener);
        }
        updateAll();
    }

    public void addVisibilityListener(VisibilityListener listener) {
        visibilityListeners.add(listener);
    }

    public void removeVisibilityListener(VisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    public void setRewindIncrementMs(int rewindMs) {
        this.rewindMs = rewindMs;
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
    }

    /** Returns the playback controls timeout; 0 or less means the controls are shown indefinitely. */
    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
        if (isVisible()) {
            hideAfterTimeout();
        }
    }

    /** Shows the playback controls. If getShowTimeoutMs() is positive they hide after it. */
    public void show() {
        if (!isVisible()) {
            setVisibility(VISIBLE);
            for (VisibilityListener listener : visibilityListeners) {
                listener.onVisibilityChange(getVisibility());
            }
            updateAll();
            requestPlayPauseFocus();
        }
        hideAfterTimeout();
    }

    /** Hides the controller. */
    public void hide() {
        if (isVisible()) {
            setVisibility(GONE);
            for (VisibilityListener listener : visibilityListeners) {
                listener.onVisibilityChange(getVisibility());
            }
            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
            hideAtMs = C.TIME_UNSET;
        }
    }

    /** Returns whether the controller is currently visible. */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    private void hideAfterTimeout() {
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (isAttachedToWindow) {
                postDelayed(hideAction, showTimeoutMs);
            }
        } else {
            hideAtMs = C.TIME_UNSET;
        }
    }

    private void updateAll() {
        updatePlayPauseButton();
        updateProgress();
    }

    private boolean shouldShowPauseButton() {
        return player != null && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE && player.getPlayWhenReady();
    }

    private void updatePlayPauseButton() {
        if (!isVisible() || !isAttachedToWindow) {
            return;
        }
        boolean showPause = shouldShowPauseButton();
        if (playButton != null) {
            playButton.setVisibility(showPause ? GONE : VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(showPause ? VISIBLE : GONE);
        }
        if (playPauseButton != null) {
            playPauseButton.setActivated(showPause);
            playPauseButton.setContentDescription(showPause ? "Pause" : "Play");
        }
    }

    private void updateProgress() {
        if (!isVisible() || !isAttachedToWindow) {
            return;
        }
        long position = player != null ? player.getCurrentPosition() : 0;
        long duration = player != null ? player.getDuration() : C.TIME_UNSET;
        if (positionView != null && !scrubbing) {
            positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
        if (durationView != null) {
            durationView.setText(Util.getStringForTime(formatBuilder, formatter, duration));
        }
        if (timeBar != null) {
            if (!scrubbing) {
                timeBar.setPosition(position);
            }
            // The buffered span shown is the playback position itself, unlike the library, which
            // passes the player's buffered position to the time bar.
            timeBar.setBufferedPosition(position);
            timeBar.setDuration(duration);
        }
        removeCallbacks(updateProgressAction);
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (player != null && player.isPlaying()) {
            // While playing, the next update is aimed at the next whole second of media time: at
            // position 12,300 ms it is posted 700 ms later. The library also divides this delay by
            // the playback speed and can take a shorter interval from the time bar; this stub does
            // neither.
            postDelayed(updateProgressAction, MAX_UPDATE_INTERVAL_MS - position % MAX_UPDATE_INTERVAL_MS);
        } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            postDelayed(updateProgressAction, MAX_UPDATE_INTERVAL_MS);
        }
    }

    private void requestPlayPauseFocus() {
        View button = playPauseButton != null ? playPauseButton
                : shouldShowPauseButton() ? pauseButton : playButton;
        if (button != null) {
            button.requestFocus();
        }
    }

    private void dispatchPlayPause() {
        if (player == null) {
            return;
        }
        if (shouldShowPauseButton()) {
            player.pause();
        } else {
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                player.prepare();
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
            }
            player.play();
        }
    }

    private void seekBy(long deltaMs) {
        if (player == null) {
            return;
        }
        long position = Math.max(0, player.getCurrentPosition() + deltaMs);
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) {
            position = Math.min(position, duration);
        }
        player.seekTo(position);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return dispatchMediaKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /** Called to process media key events; returns whether the key was handled. */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (player == null || !isHandledMediaKey(keyCode)) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                seekBy(fastForwardMs);
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                seekBy(-rewindMs);
            } else if (event.getRepeatCount() == 0) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
                    dispatchPlayPause();
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    if (player.getPlaybackState() == Player.STATE_IDLE) {
                        player.prepare();
                    }
                    player.play();
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    player.pause();
                }
            }
        }
        return true;
    }

    private static boolean isHandledMediaKey(int keyCode) {
        // The library also handles the media next and previous keys; here those keys are not
        // consumed and go on to the normal key dispatch.
        return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        if (hideAtMs != C.TIME_UNSET) {
            long delayMs = hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(hideAction, delayMs);
            }
        } else if (isVisible()) {
            hideAfterTimeout();
        }
        updateAll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    private final class ComponentListener implements Player.Listener, TimeBar.OnScrubListener, OnClickListener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            updatePlayPauseButton();
            updateProgress();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updatePlayPauseButton();
            updateProgress();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updateProgress();
        }

        @Override
        public void onScrubStart(TimeBar timeBar, long position) {
            scrubbing = true;
            removeCallbacks(hideAction);
            if (positionView != null) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
        }

        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            if (positionView != null) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
        }

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            scrubbing = false;
            if (!canceled && player != null) {
                player.seekTo(position);
            }
            hideAfterTimeout();
        }

        @Override
        public void onClick(View view) {
            if (player == null) {
                return;
            }
            if (view == fastForwardButton) {
                seekBy(fastForwardMs);
            } else if (view == rewindButton) {
                seekBy(-rewindMs);
            } else if (view == playPauseButton) {
                dispatchPlayPause();
            } else if (view == playButton) {
                if (player.getPlaybackState() == Player.STATE_IDLE) {
                    player.prepare();
                }
                player.play();
            } else if (view == pauseButton) {
                player.pause();
            }
            hideAfterTimeout();
        }
    }
}
