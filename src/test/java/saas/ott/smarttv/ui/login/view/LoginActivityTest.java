/*
 * Tests for the login screens. Each test builds LoginActivity directly, and boolean extras choose
 * the flow: phone code, coupon or the splash landing. With no extras the activity is built with no
 * intent and opens on its tabs, the first showing a QR code. The backend hands out SMS codes,
 * approves device codes and records coupons. prefs shows what a login stored, and every success
 * ends by starting the splash. The controller field lets tearDown destroy a screen, and tests that
 * destroy it themselves set it to null.
 */
package saas.ott.smarttv.ui.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alberia.bioscope.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rf.AnalyticsTracker;
import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.splash.view.SplashActivity;
import zf.AppInstanceStore;

public class LoginActivityTest extends AppTest {

    /**
     * The typed number "1711000001" is stored as this full number, so the screen adds the leading
     * "880".
     */
    private static final String PHONE = "8801711000001";

    private AppInstanceStore prefs;
    private ActivityController<LoginActivity> controller;

    @Before
    public void setUp() {
        prefs = new AppInstanceStore(RuntimeEnvironment.getApplication());
    }

    /** The login screens are kept as single instances: the screen goes as the app's would. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private LoginActivity start(String... booleanExtras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        for (String extra : booleanExtras) {
            intent.putExtra(extra, true);
        }
        // Without extras no intent is passed, so Robolectric supplies its default one.
        controller = Robolectric.buildActivity(LoginActivity.class, booleanExtras.length > 0 ? intent : null).setup();
        settle();
        return controller.get();
    }

    private static Intent splash(LoginActivity login) {
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void type(LoginActivity login, int field, String text) {
        ((EditText) login.findViewById(field)).setText(text);
    }

    /**
     * Box i gets character i of the code, so a code longer than the boxes throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void typeCode(LoginActivity login, String code, int... boxes) {
        for (int i = 0; i < code.length(); i++) {
            type(login, boxes[i], code.substring(i, i + 1));
        }
    }

    /**
     * Reads the QR image's pixels back and decodes them with ZXing; decode throws when no code is
     * found.
     */
    private static String decodeQr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void deviceCodeApprovedOnAnotherDeviceSignsInAndReturnsToSplash() throws Exception {
        LoginActivity login = start();
        String code = ((TextView) login.findViewById(R.id.codeText)).getText().toString();
        // The code shown as text must equal the QR payload, and the backend approves the code
        // waiting for approval and returns it.
        assertEquals(code, decodeQr(login.findViewById(R.id.qrImage)));
        assertEquals(code, backend.approveDeviceCode());
        // Advancing the main looper's clock by five seconds runs callbacks the screen posted with
        // delays up to that long, so the approval is picked up.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(5));
        settle();
        assertTrue(prefs.isLoggedIn());
        assertEquals("1001", prefs.getUserId());
        splash(login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneLoginWithTheSmsCodeSignsIn() {
        LoginActivity login = start("KEY_OTP_LOGIN");
        type(login, R.id.etPhone, "1711000001");
        click(login.findViewById(R.id.btNext));
        // The backend's last code for the number is the one the screen asked it to send.
        typeCode(login, backend.lastOtp(PHONE), R.id.etDigit01, R.id.etDigit02, R.id.etDigit03, R.id.etDigit04);
        click(login.findViewById(R.id.btVerify));
        assertTrue(prefs.isLoggedIn());
        assertEquals(PHONE, prefs.getMsisdn());
        splash(login);
    }

    @Test
    public void wrongCodeIsRefusedWithTheError() {
        LoginActivity login = start("KEY_OTP_LOGIN");
        type(login, R.id.etPhone, "1711000001");
        click(login.findViewById(R.id.btNext));
        // Picks a code that is certain to differ from the real one.
        String wrong = backend.lastOtp(PHONE).equals("0000") ? "1111" : "0000";
        typeCode(login, wrong, R.id.etDigit01, R.id.etDigit02, R.id.etDigit03, R.id.etDigit04);
        click(login.findViewById(R.id.btVerify));
        assertEquals(login.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLoggedIn());
        // After the refusal the code entry stays on screen and nothing is started.
        assertTrue(login.findViewById(R.id.llInputOtp).isShown());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phoneTabSignsInWithTheSmsCode() {
        LoginActivity login = start();
        click(login.findViewById(R.id.tabPhoneButton));
        type(login, R.id.phoneInput, "1711000001");
        click(login.findViewById(R.id.submitButton));
        typeCode(login, backend.lastOtp(PHONE), R.id.otpDigit1, R.id.otpDigit2, R.id.otpDigit3, R.id.otpDigit4);
        click(login.findViewById(R.id.verifyButton));
        assertTrue(prefs.isLoggedIn());
        assertEquals("1001", prefs.getUserId());
        // The phone number must not end up as the analytics page name.
        assertFalse(PHONE.equals(AnalyticsTracker.currentPage));
        splash(login);
    }

    @Test
    public void couponIsRefusedUntilTheBackendHasIt() {
        signIn(PHONE);
        LoginActivity login = start("KEY_APPLY_COUPON");
        type(login, R.id.couponEditText, "TV-FREE-30");
        click(login.findViewById(R.id.applyButton));
        // Before the coupon exists, apply shows the invalid-coupon dialog, and its positive button
        // closes it.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("[Please enter a valid coupon.]"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        backend.addCoupon("TV-FREE-30", "pk-monthly", 1);
        click(login.findViewById(R.id.applyButton));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("[" + login.getString(R.string.congratulations) + "]"));
        // After redeeming, nothing starts until the congratulations dialog's button is pressed,
        // which then starts the splash.
        assertNull(shadowOf(login).getNextStartedActivity());
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        splash(login);
    }

    @Test
    public void leavingWhileTheRedeemedCouponsPlanIsFetchedShowsNothingMore() {
        signIn(PHONE);
        backend.addCoupon("TV-FREE-30", "pk-monthly", 1);
        LoginActivity login = start("KEY_APPLY_COUPON");
        type(login, R.id.couponEditText, "TV-FREE-30");
        // Requests are counted from this mark, and performClick is used so the main looper is
        // idled step by step below rather than all at once.
        int mark = backend.logLines().size();
        login.findViewById(R.id.applyButton).performClick();
        java.util.function.Predicate<String> logged = line -> backend.logLines().stream().skip(mark).toList().contains(line);
        // Idles the main looper until the coupon POST is logged, giving up after ten seconds so a
        // stall fails an assertion rather than hanging.
        for (long end = System.currentTimeMillis() + 10000; !logged.test("POST /subscription/api/v1/subscriptions/free-coupons -> 200")
                && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
        // The stand-in logs a request before it answers: while the test holds it, the plan's answer waits.
        synchronized (backend) {
            // Waits until the backend's thread is blocked on the monitor held here, which means
            // the status request is pending. The screen is then destroyed while that answer is
            // held back.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet()
                    .stream().noneMatch(t -> t.getName().equals("backend-stub") && t.getState() == Thread.State.BLOCKED); ) {
                ShadowLooper.idleMainLooper();
            }
            controller.pause().stop().destroy();
            controller = null;
        }
        // Once the monitor is released, the plan's answer reaches a screen that is already
        // destroyed and must not open a dialog.
        settle();
        assertTrue(logged.test("GET /subscription/api/v1/subscriptions/status -> 200"));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCouponScreenOpenedAgainIsANewOneNotTheClosedOne() {
        signIn(PHONE);
        // The coupon fragment of the first screen is kept so it can be compared with the one the
        // second start creates after the first is destroyed.
        Fragment closed = start("KEY_APPLY_COUPON").getSupportFragmentManager().findFragmentByTag("TabLoginApplyCouponFragment");
        controller.pause().stop().destroy();
        LoginActivity again = start("KEY_APPLY_COUPON");
        assertNotSame(closed, again.getSupportFragmentManager().findFragmentByTag("TabLoginApplyCouponFragment"));
        assertTrue(again.findViewById(R.id.applyButton).isShown());
    }

    @Test
    public void skipLeavesForTheSplashWithoutSigningIn() {
        LoginActivity login = start();
        click(login.findViewById(R.id.skipButton));
        assertFalse(prefs.isLoggedIn());
        splash(login);
        assertTrue(login.isFinishing());
    }

    // ---- rules the jobs rest on ----------------------------------------------------------

    @Test
    public void loginAskedForByDetailsReturnsToThatContent() {
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("BONGO_ID", "B202").putExtra("KEY_IS_FROM_DETAILS", true);
        controller = Robolectric.buildActivity(LoginActivity.class, asked).setup();
        settle();
        click(controller.get().findViewById(R.id.skipButton));
        Intent next = splash(controller.get());
        assertEquals("B202", next.getStringExtra("BONGO_ID"));
        assertTrue(next.getBooleanExtra("KEY_IS_FROM_DETAILS", false));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backFromTheTabsReturnsToTheLandingOfASplashStart() {
        LoginActivity login = start("IS_SPLASH");
        // The splash start opens on a landing with a login button, and that button leads to the
        // tabs.
        click(login.findViewById(R.id.loginButton));
        assertTrue(login.findViewById(R.id.tabQrButton).isShown());
        // Back from the tabs returns to the landing instead of finishing the activity.
        login.onBackPressed();
        settle();
        assertTrue(login.findViewById(R.id.loginButton).isShown());
        assertFalse(login.isFinishing());
    }

    @Test
    public void badPhoneNumberSendsNoSms() {
        LoginActivity login = start("KEY_OTP_LOGIN");
        // The request count is taken before typing; an unchanged count shows no SMS request was
        // sent for a number that was too short.
        int requests = backend.logLines().size();
        type(login, R.id.etPhone, "12");
        click(login.findViewById(R.id.btNext));
        assertEquals(login.getString(R.string.enter_correct_phone_num_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.llInputNum).isShown());
        assertEquals(requests, backend.logLines().size());
    }
}
