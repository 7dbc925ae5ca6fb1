/*
 * Constants that mirror two layout ids of the app's R class; the private constructor keeps this
 * holder from being instantiated.
 */
package app.player;

import com.alberia.bioscope.R;

/**
 * Layout resource ids used by the player's bottom sheet, taken from the app's R class.
 */
public final class PlayerLayouts {

    public static final int bplayer_bottom_sheet = R.layout.bplayer_bottom_sheet;
    public static final int row_rv_bpalyer_bottom_sheet = R.layout.row_rv_bpalyer_bottom_sheet;

    private PlayerLayouts() {
    }
}
