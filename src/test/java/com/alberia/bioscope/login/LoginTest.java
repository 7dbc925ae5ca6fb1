/*
 * Drives the login screens through BioscopeTest's helpers (start, click, nextName, settle, next)
 * and judges each path by the screen opened next and by what the backend logged. The country code
 * in preferences, or the one the backend reports, decides whether LoginActivity offers the phone
 * button or the Account Kit button. On the Account Kit path a result is carried by hand back into
 * LoginActivity. The phone path goes through OtpLoginActivity: a number field, then four
 * single-digit fields. Success shows as a stored access token plus a splash intent; refusal shows
 * as an unchanged request count and no next activity.
 */
package com.alberia.bioscope.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alberia.bioscope.BioscopeTest;
import com.alberia.bioscope.R;
import com.alberia.bioscope.home.view.MainActivity;
import com.alberia.bioscope.login.otplogin.OtpLoginActivity;
import com.alberia.bioscope.login.view.LoginActivity;
import com.alberia.bioscope.splash.view.SplashActivity;
import com.alberia.bioscope.util.AppPreferences;
import com.facebook.accountkit.ui.AccountKitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The older version's login: the choice of method by country, Account Kit, and phone + SMS code. */
public class LoginTest extends BioscopeTest {

    @Test
    public void bangladeshUserLogsInWithPhone() {
        // With "BD" the phone button is shown and btLogin is hidden, and the click must start
        // OtpLoginActivity.
        prefs().setCountryCode("BD");
        LoginActivity login = start(LoginActivity.class);
        View phone = login.findViewById(R.id.btn_phone_login);
        assertTrue(phone.isShown());
        assertFalse(login.findViewById(R.id.btLogin).isShown());
        click(phone);
        assertEquals(OtpLoginActivity.class.getName(), nextName(login));
    }

    @Test
    public void accountKitLogsInTheDetectedNumberAndHomeOpens() {
        // The backend reports country IN and a detected number, so splash routes to login, and
        // login hides the phone button in favour of btLogin.
        backend.set("country", "IN").set("msisdn", RAHIM);
        assertEquals(LoginActivity.class.getName(), nextName(start(SplashActivity.class)));
        LoginActivity login = start(LoginActivity.class);
        assertFalse(login.findViewById(R.id.btn_phone_login).isShown());
        click(login.findViewById(R.id.btLogin));
        // The Account Kit screen is built from the very intent LoginActivity started. Its result
        // code and intent are then handed back through receiveResult, because the test harness
        // carries no result between the two activities on its own.
        ShadowActivity.IntentForResult kit = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AccountKitActivity.class.getName(), kit.intent.getComponent().getClassName());
        Activity kitScreen = Robolectric.buildActivity(AccountKitActivity.class, kit.intent).setup().get();
        shadowOf(login).receiveResult(kit.intent, shadowOf(kitScreen).getResultCode(), shadowOf(kitScreen).getResultIntent());
        // settle lets the register call and the token exchange finish before the log, the token
        // and the next screen are checked.
        settle();
        assertTrue(backend.logLines().contains("POST /api/register -> 200"));
        assertTrue(backend.logLines().contains("token issued: user 1001 (" + RAHIM + ")"));
        assertTrue(prefs().hasUserAccessToken());
        // Success goes back to SplashActivity rather than straight home, so splash makes the final
        // choice.
        assertEquals(SplashActivity.class.getName(), nextName(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyNumberSendsNothing() {
        OtpLoginActivity otp = start(OtpLoginActivity.class);
        // The request count is taken before the click: an empty number must add no request and no
        // toast, and must leave the number field on screen.
        int requests = backend.logLines().size();
        click(otp.findViewById(R.id.btNext));
        assertEquals(requests, backend.logLines().size());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(otp.findViewById(R.id.etPhone).isShown());
    }

    @Test
    public void phoneCodeLogsInAndHomeOpens() {
        OtpLoginActivity otp = start(OtpLoginActivity.class);
        ((EditText) otp.findViewById(R.id.etPhone)).setText("1711000001");
        click(otp.findViewById(R.id.btNext));
        // texts() wraps each shown text in brackets, so the brackets are stripped before the title
        // is compared with the RAHIM number.
        assertEquals("Please enter the 4 digit code sent to " + RAHIM, texts(otp.findViewById(R.id.tvTitleOtp)).replaceAll("[\\[\\]]", ""));
        // The code comes from the backend's record of what it sent to that number, so the test
        // never fixes a code.
        type(otp, backend.lastOtp(RAHIM));
        click(otp.findViewById(R.id.btVerify));
        assertTrue(prefs().hasUserAccessToken());
        assertEquals("You are logged in.", ShadowToast.getTextOfLatestToast());
        // The number is read back raw from the shared preferences under key_msisdn.
        assertEquals(RAHIM, AppPreferences.getInstance().preferences.getString("key_msisdn", null));
        Intent splash = next(otp);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(otp.isFinishing());
        // Started with the intent that login produced and now holding a token, splash must go on
        // to MainActivity.
        assertEquals(MainActivity.class.getName(), nextName(start(SplashActivity.class, splash)));
    }

    @Test
    public void missingOrWrongCodeIsRefused() {
        OtpLoginActivity otp = start(OtpLoginActivity.class);
        ((EditText) otp.findViewById(R.id.etPhone)).setText("1711000001");
        click(otp.findViewById(R.id.btNext));
        // The count is taken after the number step, so only the verify click with empty digits is
        // measured; it must send nothing and toast "input valid otp".
        int requests = backend.logLines().size();
        click(otp.findViewById(R.id.btVerify));
        assertEquals("input valid otp", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.logLines().size());

        String code = backend.lastOtp(RAHIM);
        // A wrong code is any code but the issued one: "1111" when the issued code is "0000",
        // otherwise "0000".
        type(otp, code.equals("0000") ? "1111" : "0000");
        click(otp.findViewById(R.id.btVerify));
        // The backend answers 401 and its INVALID_CREDENTIALS text is toasted as is; no token is
        // stored, nothing starts and the OTP screen stays open.
        assertTrue(backend.logLines().contains("POST /api/login_check -> 401"));
        assertEquals("INVALID_CREDENTIALS", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().hasUserAccessToken());
        assertNull(next(otp));
        assertFalse(otp.isFinishing());
    }

    /** Types the code one digit a field, as the remote's keys would. */
    private static void type(OtpLoginActivity otp, String code) {
        // The fields are listed in on-screen order. The code must have at least four characters or
        // substring throws, and any characters past the fourth are ignored.
        int[] fields = {R.id.etDigit01, R.id.etDigit02, R.id.etDigit03, R.id.etDigit04};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) otp.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
    }
}
