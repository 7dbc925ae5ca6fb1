/*
 * Hides the player's overlay on click by setting it GONE, which also frees its layout space, and
 * then notifies the player.
 */
package app.player.controls;

import android.view.View;

import app.player.VideoPlayer;

public class HideClickListener implements View.OnClickListener {
    public final VideoPlayer controller;

    public HideClickListener(VideoPlayer controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        VideoPlayer.getOverlay(controller).setVisibility(View.GONE);
        // Runs after the visibility change, so the player is told only once the overlay is already
        // gone.
        controller.onOverlayHidden();
    }
}
