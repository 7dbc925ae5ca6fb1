/*
 * Toggles the player between portrait and landscape on click: it flips the stored flag, asks the
 * host activity to rotate to match, and reports the new mode to the callback.
 */
package app.player.controls;

import android.content.pm.ActivityInfo;
import android.view.View;

import app.player.VideoPlayer;

public class OrientationToggleListener implements View.OnClickListener {
    public final VideoPlayer controller;

    public OrientationToggleListener(VideoPlayer controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first and both later steps read it back, so they act on the new
        // value; e.g. portrait true becomes false, and the activity is asked for sensor landscape.
        VideoPlayer.setPortrait(controller, !VideoPlayer.isPortrait(controller));
        // rotate the activity
        if (VideoPlayer.getHostActivity(controller) != null)
            VideoPlayer.getHostActivity(controller).setRequestedOrientation(!VideoPlayer.isPortrait(controller) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Reports true when the player is now in portrait.
        if (VideoPlayer.getPlayerCallback(controller) != null)
            VideoPlayer.getPlayerCallback(controller).onOrientationChanged(VideoPlayer.isPortrait(controller));
    }
}
