/*
 * Re-exports the app's theme id for the track selection dialog; no instances.
 */
package res;

import com.alberia.bioscope.R;

/**
 * Style resource ids of the player library, taken from the app's R class.
 */
public final class Styles {

    public static final int track_selection_dialog_theme = R.style.track_selection_dialog_theme;

    private Styles() {
    }
}
