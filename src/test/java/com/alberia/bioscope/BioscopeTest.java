/*
 * Base for the details and home tests. Each test starts with the backend set to country "BD", its
 * operator and an unset phone number, with D-pad focus instead of touch. Each test ends with the
 * application's and GlobalHolder's static fields cleared. Helpers start an activity through
 * Robolectric's full setup, read the next activity it started, and sign a phone number in through
 * the backend's OTP endpoints, so later screens find the token in AppPreferencesHelper.
 */
package com.alberia.bioscope;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.util.GlobalHolder;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import saas.ott.smarttv.AppTest;

/**
 * Base of the older version's tests: its screens started by name as the start command does, its
 * session stored where its code keeps it, and its static state put back after each test.
 */
public abstract class BioscopeTest extends AppTest {

    protected static final String RAHIM = "8801711000001";

    /** A TV has no touch screen: as the start command does, D-pad focus reaches every focusable view. */
    @Before
    public void setUp() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        backend.set("country", "BD").set("operator", "gp").set("refuseCountry", "false").set("msisdn", "").setMinVersion("0");
    }

    @After
    public void resetStatics() {
        // Static fields outlive a test in the same JVM, so a country or phone number set by one
        // test would otherwise reach the next.
        BioscopeTvApplication.countryCode = null;
        BioscopeTvApplication.phoneNumber = null;
        BioscopeTvApplication.subscriptionStatus = null;
        BioscopeTvApplication.telcoName = null;
        GlobalHolder.sharedState = null;
    }

    /** Starts an activity of this version as the start command does and lets it load. */
    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setup runs create, start and resume and makes the activity visible; settle is called
        // before returning so the test sees the loaded screen.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    protected static <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The intent of the activity started next by this one, or null. */
    protected static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so a second call gives the activity started
        // after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String nextName(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static AppPreferencesHelper prefs() {
        return new AppPreferencesHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Signs in with the code of the SMS the backend sent, as this version's phone login does, and
     * stores the token where its code reads it. Returns the token.
     */
    protected static String signIn(String phone) {
        // The first post asks for a code and returns a reference under data.otpTrasactionId. The
        // second sends the phone, the code the backend recorded for it and that reference. The
        // token in its answer is stored.
        String reference = new JsonParser().parse(post("api/login/send-otp", "{\"msisdn\":\"" + phone + "\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("otpTrasactionId").getAsString();
        String token = new JsonParser().parse(post("api/login_check", "{\"phone_no\":\"" + phone
                + "\",\"otp\":\"" + backend.lastOtp(phone) + "\",\"otp_transaction_id\":\"" + reference + "\"}"))
                .getAsJsonObject().get("token").getAsString();
        prefs().setUserAccessToken(token);
        return token;
    }
}
