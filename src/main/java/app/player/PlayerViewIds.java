/*
 * Constants that mirror three view ids of the app's R class; the private constructor keeps this
 * holder from being instantiated.
 */
package app.player;

import com.alberia.bioscope.R;

/**
 * View ids looked up in the player's bottom sheet layouts, taken from the app's R class.
 */
public final class PlayerViewIds {

    public static final int ivIcon = R.id.ivIcon;
    public static final int tvTitle = R.id.tvTitle;
    public static final int rvBottomSheetOptions = R.id.rvBottomSheetOptions;

    private PlayerViewIds() {
    }
}
