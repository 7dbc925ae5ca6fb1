package saas.ott.smarttv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStub;

/**
 * Base of the app's tests: a TV screen, and the backend stand-in running before the application
 * starts, so that the app's HTTP client points at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected static BackendStub backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendStub.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper, its clock advancing, until neither it nor the backend has had anything
     * to do for a while: answers arrive from OkHttp's threads.
     */
    protected static void settle() {
        long start = System.currentTimeMillis();
        long lastChange = start;
        int logSize = backend.logLines().size();
        while (System.currentTimeMillis() - start < 10000) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            if (backend.logLines().size() != logSize || !ShadowLooper.shadowMainLooper().isIdle()) {
                logSize = backend.logLines().size();
                lastChange = now;
            } else if (now - lastChange > 300) {
                return;
            }
        }
    }

    /**
     * Clicks a view and lets the main looper run what the click posts (butterknife's click
     * debouncing re-enables clicks through it).
     */
    protected static void click(View view) {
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
        if (v instanceof TextView && v.isShown()) {
            sb.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
