/*
 * Static wrappers over Glide for card and banner images. load starts a request bound to the view,
 * cancel clears it, and clear empties the memory cache for the whole application.
 */
package common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import saas.ott.smarttv.MainApplication;

/**
 * Loads the images of cards and banners through Glide, which keeps them in its memory and disk
 * caches.
 */
public final class ImageCache {

    private ImageCache() {
    }

    /**
     * Shows the image at the given address in the view; a null address leaves the placeholder.
     */
    public static void load(ImageView view, String url, int placeholder) {
        // The placeholder also serves as the error image, so a failed load looks like one that
        // never finished.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * Stops loading into the view and frees what it showed.
     */
    public static void cancel(ImageView view) {
        Glide.with(view).clear(view);
    }

    /**
     * Empties the memory cache of decoded images.
     */
    public static void clear() {
        MainApplication app = MainApplication.getInstance();
        // Without an application instance nothing is cleared.
        if (app != null) {
            Glide.get(app).clearMemory();
        }
    }
}
