/*
 * Re-exports the app's view ids for the track selection dialog: its tabs, pager, buttons and view.
 * Library code names them through res.Ids, and the class has no instances.
 */
package res;

import com.alberia.bioscope.R;

/**
 * View ids of the player library, taken from the app's R class.
 */
public final class Ids {

    public static final int optional_layout = R.id.optional_layout;
    public static final int track_tabs = R.id.track_tabs;
    public static final int track_pager = R.id.track_pager;
    public static final int cancel_button = R.id.cancel_button;
    public static final int confirm_button = R.id.confirm_button;
    public static final int track_selection_view = R.id.track_selection_view;

    private Ids() {
    }
}
