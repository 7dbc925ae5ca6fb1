// Stand-in for ExoPlayer 2 UI (com.google.android.exoplayer2.ui.DefaultTimeBar), which is not
// served to this build. A plain time bar: draws the played and buffered parts of the duration and
// scrubs with D-pad left/right when focused, as the library's bar does.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.C;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A time bar that shows a current position, buffered position, duration and ad markers.
 */
public class DefaultTimeBar extends View implements TimeBar {

    /** Default color for the played portion of the time bar. */
    public static final int DEFAULT_PLAYED_COLOR = 0xFFFFFFFF;
    /** Default color for the unplayed portion of the time bar. */
    public static final int DEFAULT_UNPLAYED_COLOR = 0x33FFFFFF;
    /** Default color for the buffered portion of the time bar. */
    public static final int DEFAULT_BUFFERED_COLOR = 0xCCFFFFFF;

    /** Number of key presses that move across the whole bar when the duration is known. */
    private static final int DEFAULT_INCREMENT_COUNT = 20;

    private final Paint playedPaint = new Paint();
    private final Paint bufferedPaint = new Paint();
    private final Paint unplayedPaint = new Paint();
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();

    private long duration = C.TIME_UNSET;
    private long position;
    private long bufferedPosition;
    private boolean scrubbing;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        playedPaint.setColor(DEFAULT_PLAYED_COLOR);
        bufferedPaint.setColor(DEFAULT_BUFFERED_COLOR);
        unplayedPaint.setColor(DEFAULT_UNPLAYED_COLOR);
        setFocusable(true);
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        if (scrubbing && duration == C.TIME_UNSET) {
            stopScrubbing(true);
        }
        invalidate();
    }

    /**
     * Only the D-pad scrubs here. The library's bar also scrubs by touch, and it ends a key scrub
     * by itself about a second after the last press. This stub keeps scrubbing until center or
     * enter is pressed, focus is lost or the duration becomes unset.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isEnabled() && duration > 0) {
            long increment = duration / DEFAULT_INCREMENT_COUNT;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (!scrubbing) {
                    scrubbing = true;
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubStart(this, position);
                    }
                }
                long delta = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -increment : increment;
                position = Math.max(0, Math.min(duration, position + delta));
                for (OnScrubListener listener : listeners) {
                    listener.onScrubMove(this, position);
                }
                invalidate();
                return true;
            }
            if (scrubbing && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                stopScrubbing(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void stopScrubbing(boolean canceled) {
        scrubbing = false;
        for (OnScrubListener listener : listeners) {
            listener.onScrubStop(this, position, canceled);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (scrubbing && !gainFocus) {
            stopScrubbing(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int barHeight = Math.max(4, getHeight() / 4);
        int top = (getHeight() - barHeight) / 2;
        int left = getPaddingLeft();
        canvas.drawRect(left, top, left + width, top + barHeight, unplayedPaint);
        if (duration > 0) {
            float bufferedEnd = left + width * Math.min(1f, bufferedPosition / (float) duration);
            float playedEnd = left + width * Math.min(1f, position / (float) duration);
            canvas.drawRect(left, top, bufferedEnd, top + barHeight, bufferedPaint);
            canvas.drawRect(left, top, playedEnd, top + barHeight, playedPaint);
        }
        if (isFocused()) {
            Paint focus = new Paint(playedPaint);
            focus.setColor(Color.WHITE);
            canvas.drawRect(left, top - 2, left + width, top, focus);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (26 * getResources().getDisplayMetrics().density);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? defaultHeight
                : MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
