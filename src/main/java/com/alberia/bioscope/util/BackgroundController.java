/*
 * Sets an activity's window background, either to a fixed drawable or to a blurred, shrunk copy of
 * an image that Glide loads. scheduleBackground debounces: it stores the latest URL and restarts a
 * 500 ms Timer, whose task goes back to the main thread through the handler and loads whatever URL
 * is pending at that moment. For example, a call with A at 0 ms and one with B at 200 ms load only
 * B, at about 700 ms. loadBackground skips the wait and loads at once.
 */
package com.alberia.bioscope.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alberia.bioscope.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.Timer;
import java.util.TimerTask;

public class BackgroundController {

    /**
     * Bound to the main looper, so Glide and the background helper are called on the main thread
     * and not on the Timer thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String pendingUrl;
    private Timer timer;
    /**
     * Static and not final, so every controller shares this delay.
     */
    private static int delayMillis = 500;
    private saas.ott.custom_leanback.app.BackgroundHelper backgroundManager;
    private Activity activity;

    public BackgroundController(Activity activity) {
        this(activity, true);
    }

    public BackgroundController(Activity activity, boolean useDefaultBackground) {
        this.activity = activity;

        backgroundManager = saas.ott.custom_leanback.app.BackgroundHelper.getInstance(activity);
        // The window is attached only if the helper returned for this activity is not attached
        // yet, so building a second controller does not attach it twice.
        if (!backgroundManager.isAttached()) {
            backgroundManager.attachWindow(activity.getWindow());
        }

        if (useDefaultBackground) {
            setDefaultBackground();
        }
    }

    private void scheduleLoad() {
        // Cancelling drops the pending task, so rapid calls restart the 500 ms wait. Each call
        // starts a new Timer thread, which its task ends once it has run.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new DelayedBackgroundTask(), delayMillis);
    }

    public void setDefaultBackground() {
        backgroundManager.setDrawable(activity.getDrawable(R.drawable.background_home));
    }

    public void loadBackground(String imageUrl) {
        RequestBuilder<Bitmap> glideRequest = com.bumptech.glide.Glide
                .with(activity)
                .asBitmap();
        glideRequest.load(imageUrl);

        glideRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                backgroundManager.clearDrawable();
                // The bitmap is scaled to 10% before a blur of radius 7.5, so a 1920x1080 image
                // becomes 192x108; clearing first drops any drawable set earlier.
                backgroundManager.setBitmap(BlurUtils.blurBitmap(activity, bitmap, 0.1f, 7.5f));
            }
        });
    }

    public void scheduleBackground(String imageUrl) {
        pendingUrl = imageUrl;
        scheduleLoad();
    }

    private class DelayedBackgroundTask extends TimerTask {

        /**
         * Captured when the task is built, which scheduleLoad does just after assigning the new
         * Timer, so owner is the Timer that runs this task.
         */
        private final Timer owner = timer;

        @Override
        public void run() {
            owner.cancel();
            handler.post(() -> {
                // pendingUrl is read on the main thread when the posted code runs, so the newest
                // URL wins even if it changed after the timer fired; a null URL loads nothing.
                if (pendingUrl != null) {
                    loadBackground(pendingUrl);
                }
            });
        }
    }
}
