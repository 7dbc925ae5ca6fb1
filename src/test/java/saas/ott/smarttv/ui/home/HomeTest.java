/*
 * Robolectric tests that drive the home screen along the same start path as the app. Each test
 * runs the splash activity, takes the intent it started and builds HomeActivity from it, so home
 * sees whatever the splash stored. The helpers reach the browse fragment by its tag, then the page
 * fragment of the selected menu entry, then that page's row adapter. D-pad key presses move focus
 * between the menu, the rows and the cards. Assertions read the intents the activity started,
 * their extras and the backend's request log.
 */
package saas.ott.smarttv.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.alberia.bioscope.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import presenters.WidgetPresenter;
import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.content_selector.view.ContentSelectorActivity;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.home.view.HomeActivity;
import saas.ott.smarttv.ui.home.view.HomeFragment;
import saas.ott.smarttv.ui.home.view.category.CategoryFragment;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import saas.ott.smarttv.ui.search.view.SearchActivity;
import saas.ott.smarttv.ui.splash.view.SplashActivity;
import zf.AppInstanceStore;

/**
 * The home screen: its menu from the theme, the rows of the chosen page, what a card opens, and
 * what back does.
 */
public class HomeTest extends AppTest {

    @After
    public void tearDown() {
        // The back test records this process as killed; without clearing, a later test's
        // assertFalse on wasKilled would fail.
        ShadowProcess.clearKilledProcesses();
        // WidgetPresenter is reset through a static call, so whatever it holds outlives one
        // activity and has to be reset before the next test builds rows.
        WidgetPresenter.reset();
        // The restricted-country test switches the backend to "IN"; this puts back the country
        // every other test expects.
        backend.setCountry("BD");
    }

    /**
     * Home as the app opens it: after the splash screen has stored the country, a token and the
     * theme. The menu has the focus, on Home.
     */
    private HomeActivity openHome(String token) {
        // The splash must settle before its next started intent exists, and the check below makes
        // a splash that went anywhere but home fail here rather than later.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The token is written after the splash has stored its own and before home is built, so
        // home reads the given one; null keeps the splash's.
        if (token != null) {
            new AppInstanceStore(RuntimeEnvironment.getApplication()).setToken(token);
        }
        // Home is built from the splash's own intent, so any extras the splash put there reach it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        settle();
        return home;
    }

    /**
     * Lets the screen draw its next frames, as a device does after a change: Robolectric draws only
     * when a layout is asked for, and the menu's return waits for two frames.
     */
    private static void redraw(Activity activity) {
        // Three rounds cover the two frames the menu waits for, each round asking for a layout and
        // then letting posted work run.
        for (int i = 0; i < 3; i++) {
            activity.getWindow().getDecorView().requestLayout();
            settle();
        }
    }

    private static HomeFragment browse(HomeActivity home) {
        // A changed fragment tag gives null here, and the failure shows up as a
        // NullPointerException in the caller.
        return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("BrowseHomeFragment");
    }

    private static CategoryFragment page(HomeActivity home) {
        // getMainFragment is the page of the selected menu entry; the cast throws when the
        // selected page is not a category page.
        return (CategoryFragment) browse(home).getMainFragment();
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns and gives null when nothing more
        // was started, so one press's intent can be read only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Each row's header name is wrapped in brackets, so a row with an empty header shows as "[]".
     * The Home page, for example, gives "[][Live TV][Popular Movies][Drama Series]".
     */
    private static String rowTitles(CategoryFragment page) {
        StringBuilder sb = new StringBuilder();
        ObjectAdapter rows = page.getAdapter();
        for (int i = 0; i < rows.size(); i++) {
            // The cast assumes every row of the page is a ListRow.
            sb.append('[').append(((ListRow) rows.get(i)).getHeaderItem().getName()).append(']');
        }
        return sb.toString();
    }

    @Test
    public void homeShowsTheThemesMenuAndThePagesRowsAndCardsOpenTheirScreens() {
        HomeActivity home = openHome(null);
        assertEquals("[Search][Home][Live TV][Movies][Series][Sports][Settings]", texts(browse(home).getHeadersSupportFragment().getView()));
        // Position 1 is Home, because Search sits at 0 in the menu asserted above.
        assertEquals(1, browse(home).getHeadersSupportFragment().getSelectedPosition());
        assertEquals("[][Live TV][Popular Movies][Drama Series]", rowTitles(page(home)));

        // RIGHT leaves the menu for the untitled first row, DOWN reaches Live TV, and CENTER opens
        // its first card in the player under the key KEY_BONGO_ID.
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent player = started(home);
        assertStarted(PlayerActivity.class, player);
        assertEquals("B101", player.getStringExtra("KEY_BONGO_ID"));
        assertEquals("CHANNEL", String.valueOf(player.getSerializableExtra("CONTENT_TYPE")));

        // DOWN moves to Popular Movies. Its first card opens details, which takes the id under
        // BONGO_ID and the row's slug under SLUG.
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent details = started(home);
        assertStarted(DetailsActivity.class, details);
        assertEquals("B201", details.getStringExtra("BONGO_ID"));
        assertEquals("popular-movies", details.getStringExtra("SLUG"));
    }

    @Test
    public void anotherMenuEntryShowsItsPageAndSearchOpensTheSearchScreen() {
        HomeActivity home = openHome(null);
        // DOWN moves the menu from Home (1) to Live TV (2), and RIGHT enters its page.
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("[Live TV]", rowTitles(page(home)));
        // Removing "[]" drops views with no text, so the channel names read as consecutive.
        assertTrue(texts(page(home).getView()).replace("[]", "").contains("[News 24][Music Hits][Cinema Plus]"));

        // BACK hands focus back to the menu, and the redraw lets that return finish before the two
        // UPs go from Live TV to Home and then to Search.
        press(home, KeyEvent.KEYCODE_BACK);
        redraw(home);
        press(home, KeyEvent.KEYCODE_DPAD_UP);
        press(home, KeyEvent.KEYCODE_DPAD_UP);
        assertStarted(SearchActivity.class, started(home));
        // Choosing Search starts its own screen, while the menu selection stays on Home.
        assertEquals(1, browse(home).getHeadersSupportFragment().getSelectedPosition());
    }

    @Test
    public void aFullRowEndsWithViewAllWhichOpensTheContentSelector() {
        HomeActivity home = openHome(null);
        // Two DOWNs go from Home to Live TV and then to Movies.
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("[Popular Movies][All Movies]", rowTitles(page(home)));
        assertEquals(5, ((ListRow) page(home).getAdapter().get(0)).getAdapter().size());
        // The test's name says the row ends with View All: here that is 20 content cards plus the
        // View All card at the end, 21 in all.
        assertEquals(21, ((ListRow) page(home).getAdapter().get(1)).getAdapter().size());

        // DOWN moves from Popular Movies to All Movies, and 20 RIGHTs from index 0 land on index
        // 20, the View All card.
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        for (int i = 0; i < 20; i++) {
            press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent selector = started(home);
        assertStarted(ContentSelectorActivity.class, selector);
        // The selector gets the row's slug under BONGO_SLAG and "-1" as the id.
        assertEquals("all-movies", selector.getStringExtra("BONGO_SLAG"));
        assertEquals("-1", selector.getStringExtra("BONGO_ID"));
    }

    @Test
    public void bannerAndSeriesCardsOpenByTheirType() {
        HomeActivity home = openHome(null);
        // The first banner card opens details, and two more RIGHTs reach a banner card that opens
        // the player instead.
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("B202", started(home).getStringExtra("BONGO_ID"));
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("B104", started(home).getStringExtra("KEY_BONGO_ID"));

        // Only log lines written after this mark count, so requests from loading home are ignored.
        int before = backend.logLines().size();
        for (int i = 0; i < 3; i++) {
            press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        // Three DOWNs go from the banner through Live TV and Popular Movies to Drama Series. Its
        // card fetches the content detail before details is started.
        assertTrue(backend.logLines().stream().skip(before).toList().contains("GET /ironman/api/v1/content/detail/301 -> 200"));
        Intent details = started(home);
        assertStarted(DetailsActivity.class, details);
        assertEquals("B301", details.getStringExtra("BONGO_ID"));
    }

    @Test
    public void backFromTheRowsShowsTheMenuAndBackOnTheMenuEndsTheApp() {
        HomeActivity home = openHome(null);
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Entering the rows hides the menu headers.
        assertFalse(browse(home).isShowingHeaders());

        press(home, KeyEvent.KEYCODE_BACK);
        redraw(home);
        assertTrue(browse(home).isShowingHeaders());
        assertFalse(home.isFinishing());
        // The first BACK only brings the menu back: the activity stays and the process lives.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // The second BACK, pressed on the menu, both finishes the activity and kills the process.
        press(home, KeyEvent.KEYCODE_BACK);
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void homeRecreatedKeepsOneHomePageWithItsRows() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, started(splash)).setup();
        settle();
        HomeActivity home = controller.recreate().get();
        settle();
        // After recreation the restored browse fragment must be the only HomeFragment; a second
        // one added on top would make this count 2.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals("[][Live TV][Popular Movies][Drama Series]", rowTitles(page(home)));
    }

    @Test
    public void aRefusedSessionShowsTheLoginExpiredMessage() {
        HomeActivity home = openHome("unknown-token");
        // A token the backend refuses shows the invalid-credentials toast and leaves the page with
        // no rows.
        assertEquals(home.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast());
        assertEquals(0, page(home).getAdapter().size());
    }

    @Test
    public void aUserOutsideTheHomeCountryIsToldOverHome() {
        backend.setCountry("IN");
        HomeActivity home = openHome(null);
        // The dialog is looked up in the platform fragment manager, not the support one that holds
        // the browse fragment.
        DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag("restrict_int_users");
        assertTrue(texts(dialog.getView()).contains("This service is not available in India (IN)."));
        assertEquals("[][Live TV][Popular Movies][Drama Series]", rowTitles(page(home)));
        // The rows still load behind the dialog, and nothing is started, so the user is not sent
        // away from home.
        assertNull(started(home));
    }
}
