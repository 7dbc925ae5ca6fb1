/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the fork's name for the activity background manager. androidx.leanback.app.BackgroundManager is
 * final, so this wraps the one manager of an activity.
 */
package saas.ott.custom_leanback.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.leanback.app.BackgroundManager;

/**
 * Background of an activity's window, kept across the fragments that show it.
 */
public final class BackgroundHelper {

    /**
     * Null when there is no activity; every call then does nothing.
     */
    private final BackgroundManager manager;

    private BackgroundHelper(BackgroundManager manager) {
        this.manager = manager;
    }

    /**
     * The background of the given activity (one per activity). A null activity gives a helper
     * that is never attached and ignores every call.
     */
    public static BackgroundHelper getInstance(Activity activity) {
        return new BackgroundHelper(activity == null ? null : BackgroundManager.getInstance(activity));
    }

    public boolean isAttached() {
        return manager != null && manager.isAttached();
    }

    /**
     * Shows the background in the given window.
     */
    public void attachWindow(Window window) {
        if (manager != null) {
            manager.attach(window);
        }
    }

    public void setDrawable(Drawable drawable) {
        if (manager != null) {
            manager.setDrawable(drawable);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        if (manager != null) {
            manager.setBitmap(bitmap);
        }
    }

    public void setColor(int color) {
        if (manager != null) {
            manager.setColor(color);
        }
    }

    /**
     * Removes the drawable, leaving the colour.
     */
    public void clearDrawable() {
        if (manager != null) {
            manager.clearDrawable();
        }
    }

    /**
     * Drops the drawable and detaches from the window.
     */
    public void release() {
        if (manager != null) {
            manager.release();
        }
    }
}
