/*
 * PlayerView subclass whose only change is key dispatch. Arrow keys reach the player's own
 * handling only while the controller is visible, and every other key always does.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Base of the player library's views: a PlayerView inflated from a layout, whose controller comes
 * from the layout's controller_layout_id attribute.
 */
public class BasePlayerView extends PlayerView {

    public BasePlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * While the controls are hidden an arrow key is left to the screen, which decides what it does
     * (the player screen shows the controls, or on a live channel switches channel with left and
     * right); once they are shown, keys go to the controls.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int key = event.getKeyCode();
        boolean arrow = key == KeyEvent.KEYCODE_DPAD_UP || key == KeyEvent.KEYCODE_DPAD_DOWN
                || key == KeyEvent.KEYCODE_DPAD_LEFT || key == KeyEvent.KEYCODE_DPAD_RIGHT;
        // The && short-circuits: for an arrow key with the controls hidden, super is never called
        // and false reports the key as unhandled. For example, DPAD_LEFT with the controls hidden
        // returns false.
        return (!arrow || isControllerVisible()) && super.dispatchKeyEvent(event);
    }
}
