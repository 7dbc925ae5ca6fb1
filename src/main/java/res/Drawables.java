/*
 * Re-exports the app's dialog background drawable id for the player library; no instances.
 */
package res;

import com.alberia.bioscope.R;

/**
 * Drawable resource ids of the player library, taken from the app's R class.
 */
public final class Drawables {

    public static final int dialog_background = R.drawable.dialog_background;

    private Drawables() {
    }
}
