/*
 * Checks the package list screen on a TV against the test backend. A signed-in user and a fresh
 * start with no stored token both see a Close button followed by each package's name and its
 * price, and Close finishes the activity. A stored token that the backend refuses gives the
 * invalid-credentials toast and leaves only Close on screen. Every test opens the screen through
 * open(), so TV mode from onATv() is already set when the activity is built.
 */
package saas.ott.smarttv.ui.package_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.alberia.bioscope.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.package_list.view.PackageActivity;
import zf.AppInstanceStore;

/**
 * The package list: the backend's active packages offered for sale, with their prices.
 */
public class PackageActivityTest extends AppTest {

    /**
     * The device is a TV: its UI mode manager says so, as on the set (Robolectric's does not
     * follow the television qualifier).
     */
    @Before
    public void onATv() {
        UiModeManager uiMode = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
    }

    private PackageActivity open() {
        // The names and prices come from the backend, so texts() is read only after settle() has
        // run and not straight after setup().
        PackageActivity packages = Robolectric.buildActivity(PackageActivity.class).setup().get();
        settle();
        return packages;
    }

    @Test
    public void theOfferedPackagesAreListedWithTheirPricesAndCloseLeaves() {
        // The expected list is the same as the one a fresh start gets in the next test, so signing
        // in does not change which packages are offered.
        signIn(null);
        PackageActivity packages = open();
        assertEquals("[Close][Monthly][BDT 99.00][Weekly][BDT 30.00][Data pack 7 days][BDT 49.00]",
                texts(packages.getWindow().getDecorView()));

        click(packages.findViewById(R.id.btClose));
        assertTrue(packages.isFinishing());
    }

    @Test
    public void aFreshStartWithNoStoredTokenListsThePackages() {
        PackageActivity packages = open();
        assertEquals("[Close][Monthly][BDT 99.00][Weekly][BDT 30.00][Data pack 7 days][BDT 49.00]",
                texts(packages.getWindow().getDecorView()));
    }

    @Test
    public void aRefusedSessionShowsTheLoginMessageAndNoPackages() {
        // The token is stored before the activity is built, so the screen's first request already
        // carries the token that the backend refuses.
        new AppInstanceStore(RuntimeEnvironment.getApplication()).setToken("expired-token");
        PackageActivity packages = open();
        assertEquals(packages.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast());
        assertEquals("[Close]", texts(packages.getWindow().getDecorView()));
    }
}
