/*
 * View visibility helper built on the view's own animator.
 */
package util

import android.view.View

/** Duration of the fade used to show views, in ms. */
private const val FADE_IN_MS = 200L

/**
 * Shows the view with a short fade in, or hides it (GONE) at once, so its visibility can be read
 * straight after the call.
 */
fun animateVisibility(view: View, visible: Boolean) {
    // Cancelling first stops an earlier fade, so it no longer runs on after a hide or a new show.
    view.animate().cancel()
    if (visible) {
        // A view that is already visible keeps its alpha, so a half-faded view goes on from where
        // it is rather than jumping to 0.
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setDuration(FADE_IN_MS).start()
    } else {
        view.alpha = 1f
        view.visibility = View.GONE
    }
}
