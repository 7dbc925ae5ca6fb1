/*
 * Tests for the Settings page of home. Each test opens home through the splash and runs a session
 * step between the splash and home, so that step overrides what the splash stored. It then walks
 * the menu down to Settings and reads the SettingFragment's views. text() returns null for a
 * hidden view, so a null assertion means hidden and "" means shown but empty. The controller is
 * kept so tearDown can destroy the activity, and prefs reads what the screen stored.
 */
package saas.ott.smarttv.ui.home.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alberia.bioscope.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.home.view.HomeActivity;
import saas.ott.smarttv.ui.home.view.HomeFragment;
import saas.ott.smarttv.ui.login.view.LoginActivity;
import saas.ott.smarttv.ui.splash.view.SplashActivity;
import zf.AppInstanceStore;

/**
 * The settings page of home: the signed-in user, the plan, logout, login and the language.
 */
public class SettingFragmentTest extends AppTest {

    /**
     * The number with no subscription; PAID below is granted one in the plan test.
     */
    private static final String UNPAID = "8801711000001";
    private static final String PAID = "8801811000002";

    private AppInstanceStore prefs;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** A TV has no touch screen: D-pad focus reaches every focusable view. */
    @Before
    public void setUp() {
        // With touch mode on, focus would not be given by D-pad moves, and the isFocused check in
        // pressLoginAction would fail.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        prefs = new AppInstanceStore(RuntimeEnvironment.getApplication());
    }

    /** Home goes as the app's would: a screen left running keeps animating into later tests. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Home as the splash screen opens it, then Settings, the last entry of its menu, chosen with
     * the remote; session runs once the splash has (as a guest).
     */
    private View openSettings(Runnable session) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Running after the splash and before home lets the session replace what the splash
        // stored.
        session.run();
        controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home = controller.get();
        settle();
        for (int i = 0; i < 6; i++) {
            press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        HomeFragment browse = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("BrowseHomeFragment");
        // The cast throws if the presses did not leave Settings as the selected page.
        return ((SettingFragment) browse.getMainFragment()).getView();
    }

    private static String text(View settings, int id) {
        TextView view = settings.findViewById(id);
        // isShown is false when the view or any of its ancestors is hidden, and that case is
        // reported as null.
        return view.isShown() ? view.getText().toString() : null;
    }

    /** From the menu into the page (Contact), down to Login/Logout, right to its button, OK. */
    private void pressLoginAction(View settings) {
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Checking focus before OK makes a changed focus order fail here instead of pressing some
        // other button.
        assertTrue(settings.findViewById(R.id.btnLoginAction).isFocused());
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    private static void assertStarted(Class<?> screen, Activity from) {
        // This throws a NullPointerException when nothing was started, and it consumes the intent
        // it reads.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInUserSeesWhoAndNoPlanThenLogsOutThroughTheSplash() {
        View settings = openSettings(() -> signIn(UNPAID));
        // Expected texts are built from string resources, so the checks hold in either language.
        assertEquals(home.getString(R.string.currently_you_login_as) + " Rahim Uddin", text(settings, R.id.tvLoginAs));
        assertEquals(home.getString(R.string.mobile_no) + " " + UNPAID, text(settings, R.id.tvMobileNo));
        assertEquals(null, text(settings, R.id.tvPlanTitle));
        assertEquals(home.getString(R.string.logout), text(settings, R.id.btnLoginMenu));

        pressLoginAction(settings);
        assertFalse(prefs.isLoggedIn());
        // Logout clears the local session, revokes the token at the backend, then restarts the app
        // through the splash and finishes home.
        assertTrue(backend.logLines().contains("token revoked"));
        assertStarted(SplashActivity.class, home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void englishOrBanglaIsStoredAndTheAppRestarts() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setIsLowRamDevice(true);
        View settings = openSettings(() -> { });
        assertTrue(settings.findViewById(R.id.languageLayout).isShown());
        // Choosing Bangla stores "bn", marks it as selected and restarts the app through the
        // splash.
        click(settings.findViewById(R.id.btnBangla));
        assertEquals("bn", prefs.getLanguage());
        assertTrue(settings.findViewById(R.id.ivBanglaSelected).isShown());
        assertStarted(SplashActivity.class, home);
        assertTrue(home.isFinishing());
    }

    // ---- rules the jobs rest on ----------------------------------------------------------

    @Test
    public void aPaidPlanIsShownWithItsPriceAndEnd() {
        // The subscription is granted before signing in, so the plan already exists when Settings
        // loads.
        backend.grantSubscription(PAID, "pk-monthly");
        View settings = openSettings(() -> signIn(PAID));
        // The plan title is shown with a leading newline.
        assertEquals("\n" + home.getString(R.string.subscription_plan), text(settings, R.id.tvPlanTitle));
        assertEquals("BDT 99.0 / MONTHLY", text(settings, R.id.tvPlanPrice));
        // Only the shape of the end date (four-digit year, two-digit month and day) is checked,
        // not its value.
        assertTrue(text(settings, R.id.tvPlanEndDate).matches(home.getString(R.string.ends_on) + " \\d{4}-\\d\\d-\\d\\d"));
    }

    @Test
    public void aGuestIsOfferedTheLoginScreen() {
        View settings = openSettings(() -> { });
        assertEquals(home.getString(R.string.login), text(settings, R.id.btnLoginAction));
        // A guest sees the signed-in-as view shown but empty.
        assertEquals("", text(settings, R.id.tvLoginAs));
        pressLoginAction(settings);
        assertStarted(LoginActivity.class, home);
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsEndsAtOnce() {
        openSettings(() -> {
            // A stored token the backend does not know, plus a login type, makes a session that
            // home ends at once, clearing it and going to the splash.
            prefs.setAccessToken("revoked-elsewhere");
            prefs.setLoginType("TYPE_GP_OTP_LOGIN");
        });
        assertFalse(prefs.isLoggedIn());
        assertStarted(SplashActivity.class, home);
    }
}
