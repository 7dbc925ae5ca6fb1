/*
 * Debounces banner selections into window background changes. setBackgroundUrl records the address
 * in pendingUrl and restarts a 500 ms timer on the main looper, and loadSlug skips the wait. Both
 * end in loadPending, which either loads the image with Glide or falls back to reset. pendingUrl
 * is the shared state: the Glide callback applies an image only while its address is still the
 * pending one.
 */
package common;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.alberia.bioscope.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import di.DeviceUtils;
import saas.ott.custom_leanback.app.BackgroundHelper;

/**
 * The window background of a home page: the selected banner's image, else the plain home
 * background. Selection changes quickly while the user scrolls, so a banner image is loaded only
 * once the selection has rested for a moment. Low-memory devices keep the plain background.
 */
public class HeroBanner {

    private static final long DELAY_MILLIS = 500;

    private final Activity activity;
    private final BackgroundHelper background;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one Runnable instance so removeCallbacks can find and cancel the post made by an
     * earlier selection.
     */
    private final Runnable loadPending = this::loadPending;
    private String pendingUrl;

    public HeroBanner(Activity activity) {
        this.activity = activity;
        this.background = BackgroundHelper.getInstance(activity);
        // The window is attached only when the helper is not yet attached, so several HeroBanner
        // instances can share it.
        if (activity != null && !background.isAttached()) {
            background.attachWindow(activity.getWindow());
        }
    }

    /**
     * Shows the image at the given address once the selection rests; a null address shows the
     * plain background.
     */
    public void setBackgroundUrl(String url) {
        pendingUrl = url;
        // Each call cancels the previous timer. Three selections 200 ms apart load only the third,
        // 500 ms after it.
        handler.removeCallbacks(loadPending);
        handler.postDelayed(loadPending, DELAY_MILLIS);
    }

    /**
     * Shows the image at the given address at once (the banner that was selected before the page
     * was left).
     */
    public void loadSlug(String url) {
        // Cancelling first avoids a second, delayed load of the same address.
        handler.removeCallbacks(loadPending);
        pendingUrl = url;
        loadPending();
    }

    /**
     * Back to the plain background; a banner image still waiting is dropped.
     */
    public void reset() {
        handler.removeCallbacks(loadPending);
        pendingUrl = null;
        if (activity != null) {
            background.setDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_home));
        }
    }

    private void loadPending() {
        String url = pendingUrl;
        // A null address, lite mode or an inactive activity all end in the plain background. reset
        // also clears pendingUrl, so an image still in flight is not applied.
        if (url == null || DeviceUtils.isLiteMode() || !DeviceUtils.isActivityActive(activity)) {
            reset();
            return;
        }
        Glide.with(activity).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // A later selection may have replaced the address meanwhile.
                if (url.equals(pendingUrl)) {
                    background.setDrawable(resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
