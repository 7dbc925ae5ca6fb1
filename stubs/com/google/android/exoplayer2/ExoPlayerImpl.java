// Stand-in for ExoPlayer 2's player implementation (com.google.android.exoplayer2.ExoPlayerImpl),
// which is not served to this build. There is no decoder or renderer here: the stand-in keeps the
// player's state as the library does (media item, playback state, playWhenReady, position) and
// tells listeners of each change, and logs every call. Preparing loads the item's playlists through
// its MediaSource on a short-lived thread: their duration and tracks (mapped to the track selector)
// become the player's; a failed load is a player error. While "playing" the position moves with the
// main looper's clock (SystemClock.uptimeMillis); at the duration the player ends (STATE_ENDED).
// Nothing is decoded, so no video format is ever known.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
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
    /** Duration of the prepared media in ms, or C.TIME_UNSET. */
    private long durationMs = C.TIME_UNSET;
    private final Runnable endAction = this::scheduleEnd;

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
        durationMs = C.TIME_UNSET;
        applicationHandler.removeCallbacks(endAction);
        selectTracks(null);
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
        final MediaSource source = mediaSourceFactory.createMediaSource(preparing);
        // Each prepare loads on a new short-lived thread rather than on the library's playback
        // thread. A result that arrives after release, a new media item or a stop fails the check
        // in the posted task and is dropped.
        new Thread(() -> {
            Exception failure = null;
            try {
                source.prepareSource();
            } catch (IOException | RuntimeException e) {
                failure = e;
            }
            final Exception error = failure;
            applicationHandler.post(() -> {
                if (released || preparing != mediaItem || playbackState != STATE_BUFFERING) {
                    return;
                }
                if (error != null) {
                    Log.e(TAG, "Playback error", error);
                    // Every load failure becomes ERROR_CODE_IO_UNSPECIFIED, and only onPlayerError
                    // is called. The library picks a code that fits the cause and also calls
                    // onPlayerErrorChanged.
                    playerError = new PlaybackException(error.getMessage(), error, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
                    setPlaybackState(STATE_IDLE);
                    for (Listener listener : listeners) {
                        listener.onPlayerError(playerError);
                    }
                    return;
                }
                durationMs = source.getDurationMs();
                if (durationMs != C.TIME_UNSET) {
                    basePositionMs = Math.min(basePositionMs, durationMs);
                }
                selectTracks(source);
                setPlaybackState(STATE_READY);
            });
        }).start();
    }

    /** Maps the source's tracks to the renderers (video, audio, text), or clears them. */
    private void selectTracks(MediaSource source) {
        if (trackSelector instanceof MappingTrackSelector) {
            int[] types = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};
            TrackGroupArray[] groups = new TrackGroupArray[types.length];
            for (int i = 0; source != null && i < types.length; i++) {
                groups[i] = source.getTrackGroups(types[i]);
            }
            ((MappingTrackSelector) trackSelector).selectTracks(source != null ? types : null, source != null ? groups : null);
        }
    }

    /** At the duration the player ends; while playing before it, the end is scheduled. */
    private void scheduleEnd() {
        applicationHandler.removeCallbacks(endAction);
        if (durationMs == C.TIME_UNSET || playbackState != STATE_READY) {
            return;
        }
        long leftMs = durationMs - getCurrentPosition();
        if (leftMs <= 0) {
            setPlaybackState(STATE_ENDED);
        } else if (playing) {
            applicationHandler.postDelayed(endAction, leftMs);
        }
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
        scheduleEnd();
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
        basePositionMs = Math.max(0, durationMs != C.TIME_UNSET ? Math.min(positionMs, durationMs) : positionMs);
        if (playing) {
            playingSinceMs = SystemClock.uptimeMillis();
        }
        if (playbackState == STATE_ENDED && basePositionMs < durationMs) {
            setPlaybackState(STATE_READY);
        }
        scheduleEnd();
    }

    @Override
    public long getCurrentPosition() {
        if (playing) {
            // The position runs with the uptime clock and never stalls for buffering. For example,
            // 1000 ms in after 2500 ms of playing gives 3500 ms, capped at the duration.
            long positionMs = basePositionMs + (SystemClock.uptimeMillis() - playingSinceMs);
            return durationMs != C.TIME_UNSET ? Math.min(positionMs, durationMs) : positionMs;
        }
        return basePositionMs;
    }

    @Override
    public long getDuration() {
        return durationMs;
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
        // Only onPlaybackStateChanged is sent, straight away. The library also sends onEvents and,
        // for a new item, timeline and media item transition callbacks.
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
        if (state == STATE_READY) {
            updatePlaying(playWhenReady);
            scheduleEnd();
        }
    }

    private void updatePlaying(boolean nowPlaying) {
        if (playing == nowPlaying) {
            return;
        }
        if (nowPlaying) {
            playingSinceMs = SystemClock.uptimeMillis();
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
