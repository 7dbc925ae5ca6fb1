// Stand-in for ExoPlayer 2 UI (com.google.android.exoplayer2.ui.PlayerView), which is not served to
// this build. There is no video surface (nothing is decoded): a black shutter fills the view. The
// controller works as in the library: a PlayerControlView from the controller_layout_id attribute,
// shown and hidden on D-pad keys, touches and player state changes, with a visibility listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alberia.bioscope.R;
import com.google.android.exoplayer2.Player;

/**
 * A high level view for Player media playbacks.
 */
public class PlayerView extends FrameLayout {

    /**
     * Listener to be notified about changes of the visibility of the UI controls.
     */
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    private final View shutterView;
    private final PlayerControlView controller;
    private final ComponentListener componentListener = new ComponentListener();

    private Player player;
    private boolean useController;
    private ControllerVisibilityListener controllerVisibilityListener;
    private int controllerShowTimeoutMs;
    private boolean controllerAutoShow = true;
    private boolean controllerHideOnTouch = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean useController = true;
        int showTimeoutMs = PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;
        if (attrs != null) {
            // Only use_controller and show_timeout are read here; the library also reads
            // attributes such as hide_on_touch and auto_show, so controllerHideOnTouch and
            // controllerAutoShow stay true unless their setters are called.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayerView, 0, 0);
            try {
                useController = a.getBoolean(R.styleable.PlayerView_use_controller, useController);
                showTimeoutMs = a.getInt(R.styleable.PlayerView_show_timeout, showTimeoutMs);
            } finally {
                a.recycle();
            }
        }
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        shutterView = new View(context);
        shutterView.setBackgroundColor(Color.BLACK);
        addView(shutterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        controller = new PlayerControlView(context, null, 0, attrs);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.hide();
        controller.addVisibilityListener(componentListener);
        this.controllerShowTimeoutMs = showTimeoutMs;
        this.useController = useController;
    }

    /** Returns the player currently set on this view, or null if no player is set. */
    public Player getPlayer() {
        return player;
    }

    /** Sets the Player to use. */
    public void setPlayer(Player player) {
        // There is no main-thread check here, unlike the library, which throws when this is called
        // off the main looper.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (useController) {
            controller.setPlayer(player);
        }
        if (player != null) {
            player.addListener(componentListener);
            maybeShowController(false);
        } else {
            hideController();
        }
    }

    /** Returns whether the playback controls can be shown. */
    public boolean getUseController() {
        return useController;
    }

    /** Sets whether the playback controls can be shown. */
    public void setUseController(boolean useController) {
        if (this.useController == useController) {
            return;
        }
        this.useController = useController;
        if (useController) {
            controller.setPlayer(player);
        } else {
            controller.hide();
            controller.setPlayer(null);
        }
    }

    /** Shows the playback controls. Does nothing if playback controls are disabled. */
    public void showController() {
        showController(shouldShowControllerIndefinitely());
    }

    /** Hides the playback controls. */
    public void hideController() {
        controller.hide();
    }

    /** Returns whether the controller is currently visible. */
    public boolean isControllerVisible() {
        return controller.isVisible();
    }

    /** Sets the playback controls timeout; 0 or less shows them until hideController. */
    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
        if (controller.isVisible()) {
            showController();
        }
    }

    /** Sets whether the playback controls are hidden by touch events. */
    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    /** Sets whether the playback controls are shown automatically when playback starts, pauses or ends. */
    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    /** Sets the listener to be notified about the controller's visibility changes. */
    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        controller.setFastForwardIncrementMs(fastForwardMs);
    }

    public void setRewindIncrementMs(int rewindMs) {
        controller.setRewindIncrementMs(rewindMs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Ads are not considered here; the library hands keys straight to the superclass while an
        // ad is playing.
        boolean isDpadKey = isDpadKey(event.getKeyCode());
        boolean handled = false;
        if (isDpadKey && useController() && !controller.isVisible()) {
            // Handle the key event by showing the controller.
            maybeShowController(true);
            handled = true;
        } else if (dispatchMediaKeyEvent(event) || super.dispatchKeyEvent(event)) {
            // The key event was handled as a media key or by the super class. We should also show
            // the controller, or extend its show timeout if already visible.
            maybeShowController(true);
            handled = true;
        } else if (isDpadKey && useController()) {
            // The key event wasn't handled, but we should extend the controller's show timeout.
            maybeShowController(true);
        }
        return handled;
    }

    /** Called to process media key events; returns whether the key was handled. */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        return useController() && controller.dispatchMediaKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController() || player == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            return performClick();
        }
        return event.getAction() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return toggleControllerVisibility();
    }

    private boolean toggleControllerVisibility() {
        if (!useController() || player == null) {
            return false;
        }
        if (!controller.isVisible()) {
            maybeShowController(true);
        } else if (controllerHideOnTouch) {
            controller.hide();
        }
        return true;
    }

    private boolean useController() {
        return useController;
    }

    private void maybeShowController(boolean isForced) {
        // The library also keeps the controller hidden during ads when controllerHideDuringAds is
        // set; no such case exists here.
        if (useController() && player != null) {
            boolean wasShowingIndefinitely = controller.isVisible() && controller.getShowTimeoutMs() <= 0;
            boolean shouldShowIndefinitely = shouldShowControllerIndefinitely();
            if (isForced || wasShowingIndefinitely || shouldShowIndefinitely) {
                showController(shouldShowIndefinitely);
            }
        }
    }

    private boolean shouldShowControllerIndefinitely() {
        if (player == null) {
            return true;
        }
        int playbackState = player.getPlaybackState();
        return controllerAutoShow
                && (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED
                || !player.getPlayWhenReady());
    }

    private void showController(boolean showIndefinitely) {
        if (!useController()) {
            return;
        }
        controller.setShowTimeoutMs(showIndefinitely ? 0 : controllerShowTimeoutMs);
        controller.show();
    }

    private static boolean isDpadKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    private final class ComponentListener implements Player.Listener, PlayerControlView.VisibilityListener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            maybeShowController(false);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            maybeShowController(false);
        }

        @Override
        public void onVisibilityChange(int visibility) {
            if (controllerVisibilityListener != null) {
                controllerVisibilityListener.onVisibilityChanged(visibility);
            }
        }
    }
}
