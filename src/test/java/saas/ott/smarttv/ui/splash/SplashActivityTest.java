/*
 * Tests the splash start-up against the test backend. setUp() makes the backend answer with
 * country BD, no refusal or restriction and minimum version 0, and records the current length of
 * its log. start() runs SplashActivity through setup and settles. next() reads the class of the
 * next started activity, or the intent's action when it has no component, or null when nothing was
 * started. The tests cover where start-up leads and how it handles stored logins, a missing
 * country, no network and a forced update. tearDown() resets AccessGuard's static allowed flag by
 * reflection, because a refused country leaves it false for later tests.
 */
package saas.ott.smarttv.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.alberia.bioscope.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import ci.ContentLoader;
import qf.AccessGuard;
import rf.AnalyticsTracker;
import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.block_access.BlockAccessActivity;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.view.HomeActivity;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import saas.ott.smarttv.ui.splash.view.SplashActivity;
import zf.AppInstanceStore;

public class SplashActivityTest extends AppTest {

    /**
     * Seeds tokens and login data before start() and reads back what start-up stored.
     */
    private AppInstanceStore prefs;
    /**
     * The backend log length at setUp(), so that count() sees only this test's requests.
     */
    private int logMark;

    @Before
    public void setUp() {
        prefs = new AppInstanceStore(RuntimeEnvironment.getApplication());
        // Each test starts from an allowed, unrestricted country with no required update, then
        // overrides one setting before start().
        backend.set("country", "BD").set("refuseCountry", "false").set("restrictCountry", "false").setMinVersion("0");
        logMark = backend.logLines().size();
    }

    @After
    public void tearDown() throws Exception {
        // The flag is private and static, so only reflection can set it back to true.
        java.lang.reflect.Field allowed = AccessGuard.class.getDeclaredField("allowed");
        allowed.setAccessible(true);
        allowed.set(null, true);
    }

    private SplashActivity start(Intent intent) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    private static String next(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private static DialogFragment dialog(SplashActivity splash, String tag) {
        return (DialogFragment) splash.getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void appStartsOnSplashWithItsVersion() {
        // No settle() is run, so the version label is read straight after setup(), before any
        // backend answer is handled.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 4.2.0", ((TextView) splash.findViewById(R.id.textVersion)).getText().toString());
    }

    @Test
    public void startUpStoresCountryAndGuestTokenThenOpensHome() {
        SplashActivity splash = start(null);
        assertEquals(HomeActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertEquals("BD", prefs.getCountryCode());
        assertNotNull(prefs.getToken());
        assertFalse(prefs.isLoggedIn());
        assertFalse(ContentLoader.getPackages().isEmpty());
        // Start-up makes exactly one request for the TVOD content list.
        assertEquals(1, count("user-tvod-content-list"));
    }

    @Test
    public void extrasFromDetailsReopenDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("BONGO_ID", "movie-1").putExtra("KEY_IS_FROM_DETAILS", true);
        assertEquals(DetailsActivity.class.getName(), next(start(intent)));
    }

    @Test
    public void extrasFromPlayerReopenTheChannel() {
        // The current channel is static state in AnalyticsTracker, so it is set back to null
        // straight after start and later tests do not inherit it.
        AnalyticsTracker.store.setCurrentChannel(new Gson().fromJson("{\"id\":\"c1\",\"systemId\":\"news-24\"}", ContentItem.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("KEY_IS_FROM_PLAYER", true);
        SplashActivity splash = start(intent);
        AnalyticsTracker.store.setCurrentChannel(null);
        Intent player = shadowOf(splash).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("c1", player.getStringExtra("KEY_BONGO_ID"));
    }

    @Test
    public void expiredLoginIsClearedAtStart() {
        // An expiry 60 s in the past makes isLoginExpired() true before start-up, which then logs
        // the user out and still opens home.
        prefs.setAccessToken(jwt(System.currentTimeMillis() / 1000 - 60));
        prefs.setLoginType("TYPE_GP_OTP_LOGIN");
        assertTrue(prefs.isLoginExpired());
        SplashActivity splash = start(null);
        assertFalse(prefs.isLoggedIn());
        assertEquals(HomeActivity.class.getName(), next(splash));
    }

    @Test
    public void loggedInUserIsToldWhoThenStartUpGoesOn() {
        // An expiry an hour ahead keeps the login valid, so the logged-in-user dialog shows the
        // stored number.
        prefs.setAccessToken(jwt(System.currentTimeMillis() / 1000 + 3600));
        prefs.setLoginType("TYPE_GP_OTP_LOGIN");
        prefs.setMsisdn("8801711000001");
        SplashActivity splash = start(null);
        DialogFragment shown = dialog(splash, "logged_in_user");
        assertTrue(texts(shown.getView()).contains("8801711000001"));
        click(shown.getView().findViewById(R.id.tvDialogPositiveButton));
        // Home is checked only after the dialog's positive button has been clicked.
        assertEquals(HomeActivity.class.getName(), next(splash));
    }

    @Test
    public void refusedCountryOpensAccessBlocked() {
        backend.setRefuseCountry(true);
        SplashActivity splash = start(null);
        assertEquals(BlockAccessActivity.class.getName(), next(splash));
        // The refusal also leaves AccessGuard disallowed, so a second start goes straight to
        // access blocked; tearDown() clears this.
        assertFalse(AccessGuard.isAllowed());
        assertEquals(BlockAccessActivity.class.getName(), next(start(null)));
    }

    @Test
    public void restrictedCountryShowsWhereAndStops() {
        backend.set("restrictCountry", "true");
        SplashActivity splash = start(null);
        assertEquals("This service is not available in Bangladesh (Bangladesh).",
                ((TextView) splash.findViewById(R.id.textRestrictionMessage)).getText().toString());
        // No activity is started: start-up stops at the restriction message.
        assertNull(next(splash));
    }

    @Test
    public void noCountryAfterThreeAnswersShowsToastThenStartUpGoesOn() {
        // An empty country in the backend's answer counts as none. Four detect requests are
        // counted, then the toast shows, the stored code stays empty and a guest token is still
        // fetched.
        backend.set("country", "");
        SplashActivity splash = start(null);
        assertEquals(splash.getString(R.string.no_contry_code), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getCountryCode().isEmpty());
        assertEquals(4, count("GET /ironman/api/v1/user/detect"));
        assertNotNull(prefs.getToken());
        assertEquals(HomeActivity.class.getName(), next(splash));
    }

    @Test
    public void withoutNetworkRetryAsksAgainAndCancelExits() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the dialog shows before any detect request. Retry sends exactly
        // one request, which takes the count from 0 to 1.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(null);
        DialogFragment noInternet = dialog(splash, "NetworkErrorDialog");
        assertEquals(0, count("GET /ironman/api/v1/user/detect"));
        click(noInternet.getView().findViewById(R.id.tvDialogPositiveButton));
        assertEquals(1, count("GET /ironman/api/v1/user/detect"));

        // A second start shows the dialog again, and its negative button finishes the activity.
        SplashActivity again = start(null);
        click(dialog(again, "NetworkErrorDialog").getView().findViewById(R.id.tvDialogNegativeButton));
        assertTrue(again.isFinishing());
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndHandsItToTheInstaller() {
        // A minimum of 9.0.0 is above the app's 4.2.0, so the force-update dialog holds start-up
        // with no next activity.
        backend.setMinVersion("9.0.0");
        SplashActivity splash = start(null);
        DialogFragment update = dialog(splash, "force_update");
        assertNull(next(splash));
        click(update.getView().findViewById(R.id.tvDialogPositiveButton));
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded APK is handed over through the app's file provider authority, so the
        // installer gets a content URI.
        assertEquals("com.alberia.bioscope.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void forcedUpdateCancelClosesTheApp() {
        backend.setMinVersion("9.0.0");
        SplashActivity splash = start(null);
        click(dialog(splash, "force_update").getView().findViewById(R.id.tvDialogNegativeButton));
        assertTrue(splash.isFinishing());
    }

    private int count(String request) {
        int n = 0;
        // skip(logMark) drops the lines logged before setUp().
        for (String line : backend.logLines().stream().skip(logMark).toList()) {
            // A substring match, so a line that also holds a query or a status still counts; two
            // lines holding the request give 2.
            if (line.contains(request)) {
                n++;
            }
        }
        return n;
    }

    /**
     * A token as the backend issues it: an unsigned JWT whose claims hold a subject and expiry.
     */
    private static String jwt(long exp) {
        // Each part is encoded with URL-safe Base64 and no padding, the encoding JWT parts use.
        // The header declares alg none, and the third part is the literal text sig.
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes()) + "."
                + b64.encodeToString(("{\"sub\":\"user-1\",\"exp\":" + exp + "}").getBytes()) + ".sig";
    }
}
