/*
 * Re-exports the app's layout ids of the track selection dialog and its fragment for the player
 * library; no instances.
 */
package res;

import com.alberia.bioscope.R;

/**
 * Layout resource ids of the player library, taken from the app's R class.
 */
public final class Layouts {

    public static final int track_selection_dialog = R.layout.track_selection_dialog;
    public static final int track_selection_fragment = R.layout.track_selection_fragment;

    private Layouts() {
    }
}
