/*
 * Opens the access-blocked screen without extras and checks that its one shown text is the notice
 * and that a back press leaves it finishing.
 */
package saas.ott.smarttv.ui.block_access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import saas.ott.smarttv.AppTest;

/**
 * The access-blocked screen: it tells the user the app is not available, and back closes it.
 */
public class BlockAccessActivityTest extends AppTest {

    @Test
    public void theScreenTellsTheAppIsBlockedAndBackClosesIt() {
        BlockAccessActivity blocked = Robolectric.buildActivity(BlockAccessActivity.class).setup().get();
        // Equality over the whole decor view also proves there is no other shown text view.
        assertEquals("[This app is not available where you are.]", texts(blocked.getWindow().getDecorView()));
        press(blocked, KeyEvent.KEYCODE_BACK);
        assertTrue(blocked.isFinishing());
    }
}
