// Stand-in for ExoPlayer 2's player implementation (com.google.android.exoplayer2.ExoPlayerImpl),
// which is not served to this build. There is no decoder or renderer here: the stand-in keeps the
// player's state as the library does (media item, playback state, playWhenReady, position) and
// tells listeners of each change, and logs every call. It loads and decodes nothing, so no media
// duration, track or video format is ever known (duration stays C.TIME_UNSET) and the position
// advances only with the elapsed clock time while it is "playing".
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player built by ExoPlayer.Builder.
 */
final class ExoPlayerImpl implements ExoPlayer {

    private static final String TAG = "ExoPlayerImpl";

    private final Handler applicationHandler;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    private final MediaSource.Factory mediaSourceFactory;

    private MediaItem mediaItem;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private PlaybackException playerError;
    private boolean released;
    /** Position at the last state change, in ms. */
    private long basePositionMs;
    /** Clock time when playing last started, in ms. */
    private long playingSinceMs;

    ExoPlayerImpl(ExoPlayer.Builder builder) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.applicationHandler = new Handler(looper);
        this.trackSelector = builder.trackSelector;
        this.loadControl = builder.loadControl;
        this.mediaSourceFactory = builder.mediaSourceFactory;
        Log.i(TAG, "Init [ExoPlayerLib/" + ExoPlayerLibraryInfo.VERSION + "] loadControl=" + loadControl
                + " mediaSourceFactory=" + mediaSourceFactory);
    }

    @Override
    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public TrackSelector getTrackSelector() {
        return trackSelector;
    }

    @Override
    public Format getVideoFormat() {
        // Nothing is loaded or decoded, so no video format is being played.
        return null;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        if (checkReleased("setMediaItem")) {
            return;
        }
        Log.d(TAG, "setMediaItem: " + mediaItem);
        this.mediaItem = mediaItem;
        updatePlaying(false);
        basePositionMs = 0;
        playerError = null;
        if (playbackState != STATE_IDLE) {
            // A prepared player prepares the new item straight away.
            startPreparing();
        }
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    @Override
    public void prepare() {
        if (checkReleased("prepare")) {
            return;
        }
        Log.d(TAG, "prepare: " + mediaItem);
        playerError = null;
        if (mediaItem == null) {
            // An empty playlist ends straight away, as in the library.
            setPlaybackState(STATE_ENDED);
            return;
        }
        if (playbackState == STATE_IDLE) {
            startPreparing();
        }
    }

    private void startPreparing() {
        setPlaybackState(STATE_BUFFERING);
        final MediaItem preparing = mediaItem;
        applicationHandler.post(() -> {
            if (!released && preparing == mediaItem && playbackState == STATE_BUFFERING) {
                setPlaybackState(STATE_READY);
            }
        });
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public PlaybackException getPlayerError() {
        return playerError;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (checkReleased("setPlayWhenReady")) {
            return;
        }
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        Log.d(TAG, "setPlayWhenReady: " + playWhenReady);
        this.playWhenReady = playWhenReady;
        for (Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        }
        updatePlaying(playWhenReady && playbackState == STATE_READY);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long positionMs) {
        if (checkReleased("seekTo")) {
            return;
        }
        Log.d(TAG, "seekTo: " + positionMs);
        basePositionMs = Math.max(0, positionMs);
        if (playing) {
            playingSinceMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (playing) {
            return basePositionMs + (SystemClock.elapsedRealtime() - playingSinceMs);
        }
        return basePositionMs;
    }

    @Override
    public long getDuration() {
        // No media is loaded, so the duration is unknown.
        return C.TIME_UNSET;
    }

    @Override
    public void stop() {
        if (checkReleased("stop")) {
            return;
        }
        Log.d(TAG, "stop");
        updatePlaying(false);
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        Log.i(TAG, "Release [ExoPlayerLib/" + ExoPlayerLibraryInfo.VERSION + "]");
        updatePlaying(false);
        playbackState = STATE_IDLE;
        released = true;
        listeners.clear();
        applicationHandler.removeCallbacksAndMessages(null);
    }

    private boolean checkReleased(String call) {
        if (released) {
            Log.w(TAG, call + " called on a released player, ignored");
        }
        return released;
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        Log.d(TAG, "playbackState: " + stateName(playbackState) + " -> " + stateName(state));
        if (state != STATE_READY) {
            updatePlaying(false);
        }
        playbackState = state;
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
        if (state == STATE_READY) {
            updatePlaying(playWhenReady);
        }
    }

    private void updatePlaying(boolean nowPlaying) {
        if (playing == nowPlaying) {
            return;
        }
        if (nowPlaying) {
            playingSinceMs = SystemClock.elapsedRealtime();
        } else {
            basePositionMs = getCurrentPosition();
        }
        playing = nowPlaying;
        Log.d(TAG, "isPlaying: " + nowPlaying + " at " + basePositionMs + " ms");
        for (Listener listener : listeners) {
            listener.onIsPlayingChanged(nowPlaying);
        }
    }

    private static String stateName(int state) {
        switch (state) {
            case STATE_BUFFERING:
                return "BUFFERING";
            case STATE_READY:
                return "READY";
            case STATE_ENDED:
                return "ENDED";
            default:
                return "IDLE";
        }
    }
}
