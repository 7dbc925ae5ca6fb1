package gesture;

import android.view.MotionEvent;

/**
 * An overlay on the player that follows vertical scroll gestures and hides itself afterwards.
 */
public interface GestureOverlay {

    /**
     * Hides the overlay after its timeout.
     */
    void hideDelayed();

    /**
     * Called for each vertical scroll step; deltaY is the distance scrolled since the last call.
     */
    void onScroll(MotionEvent motionEvent, float deltaY);
}
