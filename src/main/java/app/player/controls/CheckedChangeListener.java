/*
 * Forwards each checked-state change of a compound button to the player's onSwitchToggled, passing
 * only the new state and not which button fired.
 */
package app.player.controls;

import android.widget.CompoundButton;

import app.player.VideoPlayer;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoPlayer controller;

    public CheckedChangeListener(VideoPlayer controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        controller.onSwitchToggled(isChecked);
    }
}
