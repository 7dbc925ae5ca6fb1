/*
 * Builds the brightness and volume overlay on a ContextWrapper around an activity, so the
 * overlay's own context is not an Activity, then hands the real activity to setUp. A window
 * screenBrightness of 0.5 afterwards shows that setUp acted on the activity passed in rather than
 * on its context.
 */
package com.mirevio.bongoplayerlib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContextWrapper;

import com.mirevio.bongoplayerlib.custom_overlay.overlays.VolBrightCtrlOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player's brightness and volume overlay. */
@RunWith(RobolectricTestRunner.class)
public class VolBrightCtrlOverlayTest {

    @Test
    public void setUpTakesTheActivityItIsHanded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VolBrightCtrlOverlay overlay = new VolBrightCtrlOverlay(new ContextWrapper(activity), null);
        overlay.setUp(activity, true, true);
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0f);
    }
}
