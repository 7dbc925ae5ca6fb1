/*
 * Handles a click on the options control by showing the player's options through the host
 * activity's fragment manager, then notifying the player callback.
 */
package app.player.controls;

import android.view.View;

import app.player.VideoPlayer;

public class ControlClickListener implements View.OnClickListener {
    public final VideoPlayer controller;

    public ControlClickListener(VideoPlayer controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.showOptions(VideoPlayer.getHostActivity(controller).getSupportFragmentManager());
        // The callback is optional; with none set, the click only shows the options.
        if (VideoPlayer.getPlayerCallback(controller) != null)
            VideoPlayer.getPlayerCallback(controller).onOptionsClicked();

    }
}
