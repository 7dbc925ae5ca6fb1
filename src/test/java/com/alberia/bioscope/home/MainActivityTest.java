/*
 * Drives the home activity against the test backend with D-pad key sequences that rely on the
 * focus home starts with. Each test checks the texts shown, the requests logged and the intent
 * started next. Account tests sign in first and walk down the menu to the account entry. The
 * data-source test calls each HomeDataSourceImpl loader directly and checks the category path it
 * requests.
 */
package com.alberia.bioscope.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.alberia.bioscope.BioscopeTest;
import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.home.model.Channel;
import com.alberia.bioscope.home.model.HomeData;
import com.alberia.bioscope.home.repository.HomeDataSourceImpl;
import com.alberia.bioscope.home.view.MainActivity;
import com.alberia.bioscope.login.view.LoginActivity;
import com.alberia.bioscope.player.view.PlayerActivity;
import com.alberia.bioscope.search.view.SearchActivity;
import com.alberia.bioscope.splash.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The older version's home: its menu, the rows of a page, what cards open, and the account page. */
public class MainActivityTest extends BioscopeTest {

    private static void press(MainActivity home, int... keys) {
        for (int key : keys) {
            press(home, key);
        }
    }

    @Test
    public void homeShowsTheHomeRowsAndDoesNotOpenSearchByItself() {
        MainActivity home = start(MainActivity.class);
        // Home must not start any activity by itself, search included, when it loads.
        assertNull(next(home));
        assertTrue(backend.logLines().contains("GET /api/en/tvio/home -> 200"));
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[News 24][Music Hits][Cinema Plus][Sports Live]"));
        assertTrue(shown, shown.contains("[The Long Road][Monsoon Nights]"));
        // The first and last positions match, so the title appears exactly once on the page.
        assertEquals(shown, shown.indexOf("[The Long Road]"), shown.lastIndexOf("[The Long Road]"));
    }

    @Test
    public void leavingHomeBeforeItsMenuIsShownEndsCleanly() {
        // The activity is paused, stopped and destroyed before its work settles; the test passes
        // when nothing throws, during or after settle.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        settle();
    }

    @Test
    public void eachHomeDataLoadRequestsItsOwnCategory() {
        HomeDataSourceImpl source = new HomeDataSourceImpl();
        // Insertion order keeps the loads in a fixed sequence, and each key serves as both the
        // category path and the failure message.
        Map<String, Consumer<ResponseCallback<HomeData>>> loads = new LinkedHashMap<>();
        loads.put("home", source::loadHome);
        loads.put("tvio-featured-movies", source::loadFeaturedMovies);
        loads.put("drama", source::loadDrama);
        loads.put("sports", source::loadSports);
        for (Map.Entry<String, Consumer<ResponseCallback<HomeData>>> load : loads.entrySet()) {
            // Called first so that the lines read after the load hold only that load's request.
            backend.newLogLines();
            // The callback ignores the result; only the requested path matters.
            load.getValue().accept((isSuccess, data, code, message) -> { });
            settle();
            assertTrue(load.getKey(), backend.newLogLines().contains("GET /api/en/tvio/" + load.getKey() + " -> 200"));
        }
    }

    @Test
    public void channelCardOpensThePlayer() {
        MainActivity home = start(MainActivity.class);
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent player = next(home);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the channel as a parcelable extra.
        assertEquals("news-24", ((Channel) player.getParcelableExtra("channel")).getSlug());
    }

    @Test
    public void movieCardOpensItsDetails() {
        MainActivity home = start(MainActivity.class);
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent details = next(home);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("B201", details.getStringExtra("BONGO_ID"));
    }

    @Test
    public void premiumCardOutsideBangladeshAsksToSubscribe() {
        backend.setCountry("IN");
        // With country IN and no sign-in, the splash sends the user to login rather than home.
        assertEquals(LoginActivity.class.getName(), nextName(start(SplashActivity.class)));
        MainActivity home = start(MainActivity.class);
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        // Outside BD the premium card opens no activity, only the subscribe dialog.
        assertNull(next(home));
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).startsWith("[Thank You!]"));
    }

    @Test
    public void searchEntryOpensSearchOverTheHomePage() {
        MainActivity home = start(MainActivity.class);
        press(home, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(SearchActivity.class.getName(), nextName(home));
        // Home stays behind search with its rows still shown.
        assertTrue(texts(home.getWindow().getDecorView()).contains("[The Long Road]"));
    }

    @Test
    public void accountPageShowsTheUserAndLogoutReturnsToLogin() {
        signIn(RAHIM);
        MainActivity home = start(MainActivity.class);
        // Six downs move through the menu to the account entry.
        press(home, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[Currently you are logged in as Rahim Uddin][Mobile no : " + RAHIM + "]"));
        // A signed-in user without a subscription sees no plan line.
        assertFalse(shown, shown.contains("Subscription plan"));
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent splash = next(home);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logout clears the stored token, so the splash started from its intent then sends the
        // user to login.
        assertFalse(prefs().hasUserAccessToken());
        assertEquals(LoginActivity.class.getName(), nextName(start(SplashActivity.class, splash)));
    }

    @Test
    public void subscriberSeesThePlanAndInBangladeshNotItsPrice() {
        backend.grantSubscription("8801811000002", "pk-monthly");
        signIn("8801811000002");
        // Set directly on the application's static field, which the after-test reset clears.
        BioscopeTvApplication.countryCode = "BD";
        MainActivity home = start(MainActivity.class);
        press(home, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[Subscription plan : Monthly]"));
        // In BD the price and end date are hidden while the plan name is shown.
        assertFalse(home.findViewById(R.id.text_plan_cost).isShown());
        assertFalse(home.findViewById(R.id.text_plan_end_time).isShown());
    }

    @Test
    public void sessionRefusedOnAPageReturnsToSplash() {
        MainActivity home = start(MainActivity.class);
        // The token is swapped after home has loaded, so only the next row's request is refused.
        prefs().setUserAccessToken("a-token-nobody-issued");
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        // Moving down loads the featured-tv row, which the backend answers with 403.
        assertTrue(backend.logLines().contains("GET /api/en/tvio/tvio-featured-tv -> 403"));
        assertEquals(SplashActivity.class.getName(), nextName(home));
    }
}
