/*
 * Sends the user from a presenter's activity to the block-access screen.
 */
package xh;

import android.app.Activity;

import saas.ott.smarttv.ui.block_access.BlockAccessActivity;

/**
 * Screens a presenter sends the user to.
 */
public class NavigationHelper {

    public void openBlockAccess(Activity activity) {
        BlockAccessActivity.launch(activity);
    }
}
