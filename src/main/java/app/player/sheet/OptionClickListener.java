/*
 * Single-method callback for clicks on the rows of an options list.
 */
package app.player.sheet;

import android.view.View;

/**
 * Receives a click on one row of the options list: the row view, its position and a view type
 * (-1 when the list has one type only).
 */
public interface OptionClickListener {

    void onItemClick(View view, int position, int viewType);
}
