/*
 * Gives the app's Robolectric tests shared helpers: one BackendStub started before each test class
 * and stopped after it, ways to drive the main looper until background work and posted messages
 * are done, and ways to find, click and key through views. settle() is the core. click, press and
 * the subclasses' open methods call it, so assertions run only after the app's HTTP calls have
 * answered and their results are laid out. until() builds on it for waits measured on the app's
 * clock. signIn and post talk to the backend directly over HTTP, so a test can put a session into
 * the app's preferences before it opens a screen.
 */
package saas.ott.smarttv;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonParser;

import backend.BackendStub;
import saas.ott.smarttv.ui.home.model.ContentItem;
import zf.AppInstanceStore;

/**
 * Base of the app's tests: a TV screen, and the backend stand-in running before the application
 * starts, so that the app's HTTP client points at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /**
     * Shared by every test of a class and read by subclasses for its request log and OTPs; it is
     * null until startBackend has run.
     */
    protected static BackendStub backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendStub.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after the last test of the class, so state the backend keeps, such as its log,
        // is shared by all tests of that class.
        backend.stop();
    }

    /** Threads that carry the app's work off the main thread, and the stand-in's own. */
    private static final String[] WORKERS = {"OkHttp", "backend-stub", "pool-", "Thread-", "DefaultDispatcher-worker", "arch_disk_io", "AsyncTask", "glide-"};

    /**
     * Whether work is under way off the main thread: an HTTP call in flight (OkHttp names the thread
     * of a call after its URL), or a worker of the app or the stand-in running.
     */
    public static boolean working() {
        // Every live thread in the JVM is looked at, not only the app's, so any thread whose name
        // starts with an entry of WORKERS counts, whoever started it.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            // A call thread counts whatever its state, because it may be blocked waiting for the
            // backend's reply rather than running.
            if (name.startsWith("OkHttp http")) {
                return true;
            }
            // Other workers count only while RUNNABLE, so idle pool threads parked on an empty
            // queue do not hold settle forever. The connection pool's thread is skipped because it
            // outlives the calls it serves.
            if (t.getState() != Thread.State.RUNNABLE || name.equals("OkHttp ConnectionPool")) {
                continue;
            }
            for (String worker : WORKERS) {
                if (name.startsWith(worker)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the app has nothing left to do: while a request or other work is
     * under way, it waits with the clock standing; then the looper runs what is due; once all is
     * quiet, the clock moves on in steps of 50 ms, and after a second of quiet steps it returns.
     */
    protected static void settle() {
        // A 60 s wall-clock cap, so a thread that never goes quiet cannot hang a test; settle then
        // returns as if done.
        long deadline = System.currentTimeMillis() + 60000;
        // quiet counts unbroken 50 ms steps with nothing to do, and 20 of them make the second of
        // quiet. For example, a message posted 300 ms ahead becomes due on the sixth step, runs,
        // and the count starts again from zero.
        for (int quiet = 0; quiet < 20 && System.currentTimeMillis() < deadline; ) {
            ShadowLooper looper = ShadowLooper.shadowMainLooper();
            if (working()) {
                quiet = 0;
            } else if (!looper.isIdle()) {
                // idle runs only the messages already due and leaves the clock where it is.
                looper.idle();
                quiet = 0;
            } else {
                // Moving the looper's clock is what lets delayed messages, such as timers and
                // debounces, become due.
                looper.idleFor(Duration.ofMillis(50));
                quiet++;
            }
            try {
                // A real sleep gives background threads time to finish between checks instead of
                // spinning the loop.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Lets the app's clock run, a second at a time, until the condition holds (an hour at most). */
    protected static void until(BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds costs nothing.
        // Each round either settles fully or moves the clock one second, and after 3600 rounds it
        // returns without failing, so the caller must assert the condition itself.
        for (int i = 0; i < 3600 && !condition.getAsBoolean(); i++) {
            if (working()) {
                settle();
            } else {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * Clicks a view and lets the main looper run what the click posts (butterknife's click
     * debouncing re-enables clicks through it).
     */
    protected static void click(View view) {
        // performClick runs the listener at once; settle then lets the requests and messages it
        // started finish before the caller checks the result.
        view.performClick();
        settle();
    }

    /**
     * The texts of the shown text views under root, in order.
     */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Only shown text views count, so a gone view or one under a hidden parent is left out.
        // The brackets let callers match whole texts, as item does with "[" + title + "]".
        if (v instanceof TextView && v.isShown()) {
            sb.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            // The walk is depth-first in child order, so the text follows the view tree, not the
            // positions on screen.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /**
     * The shown item of a list under root that stands for title: a leanback card bound to a content
     * of that title, or an item showing that text. Null when none is laid out.
     */
    protected static View item(View root, String title) {
        // Only the children a RecyclerView has laid out are looked at, so an item scrolled out of
        // view is not found.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                RecyclerView.ViewHolder holder = list.getChildViewHolder(child);
                if (holder instanceof ItemBridgeAdapter.ViewHolder) {
                    // a leanback card: the presenter's view (rows may wrap it), which takes the clicks
                    Object bound = ((ItemBridgeAdapter.ViewHolder) holder).getItem();
                    // The view returned is the presenter's own view, not the row's child that may
                    // wrap it, so a click on it reaches the card's listener.
                    child = ((ItemBridgeAdapter.ViewHolder) holder).getViewHolder().view;
                    if (child.isShown() && bound instanceof ContentItem && title.equals(((ContentItem) bound).getTitle())) {
                        return child;
                    }
                } else if (child.isShown() && texts(child).contains("[" + title + "]")) {
                    return child;
                }
            }
        }
        // With no match among a list's own items, the search goes into every child, including
        // those of lists, so cards in nested leanback rows are found; the first match in tree
        // order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Presses a key as the remote does, down then up, on the activity; an arrow key that nothing
     * handles moves the focus that way, as the platform's view root would.
     */
    protected static void press(Activity activity, int keyCode) {
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0);
        // Focus is moved only when nothing consumed the down event. A key that is not an arrow,
        // such as BACK, maps to direction 0 and moves nothing.
        if (!activity.dispatchKeyEvent(down)) {
            int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                    : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                    : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            View focused = activity.getWindow().getDecorView().findFocus();
            // focusSearch gives null at an edge of the layout, and focus then stays where it is.
            View next = direction != 0 && focused != null ? focused.focusSearch(direction) : null;
            if (next != null) {
                next.requestFocus(direction);
            }
        }
        // The up event is always sent, even when the down was handled. Built from the down, it
        // keeps the same key code and times.
        activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        settle();
    }

    /**
     * Signs in through the backend as the app's login does and stores the session in the app's
     * preferences: the user with this phone number (by the code of the SMS the backend sent), or a
     * guest when phone is null. Returns the token.
     */
    protected static String signIn(String phone) {
        // Only the phone path asks for an OTP; the guest sign-in posts this empty object straight
        // to login_check.
        String body = "{}";
        if (phone != null) {
            // send-otp must come first, so that the backend has a code for this phone that lastOtp
            // can hand back.
            post("auth/api/v2/login/send-otp", "{\"phone_no\":\"" + phone + "\"}");
            body = "{\"phone_no\":\"" + phone + "\",\"otp\":\"" + backend.lastOtp(phone) + "\"}";
        }
        // A reply without a token field fails here with an exception, so a refused sign-in stops
        // the test at once.
        String token = new JsonParser().parse(post("auth/api/login_check", body))
                .getAsJsonObject().get("token").getAsString();
        // A user's token goes to the access-token key together with the OTP login type, and a
        // guest's goes to setToken, the key that aRefusedSessionAsksToLogInAndClosesDetails also
        // writes.
        AppInstanceStore prefs = new AppInstanceStore(RuntimeEnvironment.getApplication());
        if (phone != null) {
            prefs.setAccessToken(token);
            prefs.setLoginType("TYPE_GP_OTP_LOGIN");
        } else {
            prefs.setToken(token);
        }
        return token;
    }

    /**
     * Posts JSON to the backend stand-in as a client would; returns the answer's body.
     */
    protected static String post(String path, String json) {
        try {
            // The path is appended to backend.url() as it is, so callers pass it without a leading
            // slash, as signIn does.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // Reading the input stream sends the request and blocks until the whole reply has
            // arrived.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any IOException, including the one getInputStream throws for an error status,
            // becomes unchecked, so tests fail without declaring throws.
            throw new IllegalStateException(e);
        }
    }
}
