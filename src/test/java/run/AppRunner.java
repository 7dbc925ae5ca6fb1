/*
 * Runs the app under Robolectric as a scripted TV session. It reads the arguments, launches an
 * activity, then plays each step as a key press, typed text or a backend action. Because nothing
 * here starts the activities the app asks for, it keeps its own stack of controllers: follow()
 * launches requested activities, and unwinds finished ones with their results. App time moves only
 * in tick(), which advances the main looper's clock by 50 ms and only while the app is idle;
 * settle() ticks until a second of app time has passed quietly. report() prints new backend lines,
 * the toast, the screen's texts and its focus, and writes a PNG.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;
import saas.ott.smarttv.AppTest;

/**
 * The start command's host (scripts/start.sh): starts the backend stand-in, launches the app's
 * launcher activity (or a named one) on a TV screen, and plays the user's steps. After the launch and
 * each step it prints the top window's visible texts, saves target/run/NN.png and prints the
 * stand-in's new log lines. Arguments come from the file named by -Drun.args, one a line:
 * [--activity CLASS] [--extra key[:type]=value ...] [--set key=value ...] [STEP ...].
 * Not a test (its name is outside surefire's default includes): run it with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    /**
     * One tick moves app time 50 ms. settle needs 1000 ms of quiet, which is 20 quiet ticks in a
     * row, and gives up after 60 s of wall time. The launch waits at least 1500 ms of app time.
     */
    private static final long TICK_MS = 50;
    private static final long QUIET_MS = 1000;
    private static final long MAX_SETTLE_MS = 60000;
    private static final long LAUNCH_MS = 1500;

    /**
     * Controllers in start order, with the top one last. requestCodes runs in parallel with it,
     * holding -1 for the first launch, and stopped holds controllers already paused and stopped.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private static BackendStub stub;
    /**
     * shot numbers the reports and PNGs, and toasts is the toast count already printed, so each
     * report shows only a new toast.
     */
    private int shot;
    private int toasts;

    /** Before the application starts: its HTTP client reads the stand-in's address when it is made. */
    @BeforeClass
    public static void startBackend() {
        stub = BackendStub.start();
    }

    @Test
    public void run() throws Exception {
        File argsFile = new File(System.getProperty("run.args", "target/run/args"));
        // With no arguments file there are no arguments: the launcher activity opens and no steps
        // run.
        List<String> args = argsFile.isFile() ? Files.readAllLines(argsFile.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
        String activity = null;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        List<String> steps = new ArrayList<>();
        // Each flag consumes the next line, so a flag on the last line throws
        // IndexOutOfBoundsException. Blank lines are skipped, and any other line is a step, kept
        // in order.
        for (int i = 0; i < args.size(); i++) {
            String a = args.get(i);
            if (a.equals("--activity")) {
                activity = args.get(++i);
            } else if (a.equals("--extra")) {
                putExtra(intent, args.get(++i));
            } else if (a.equals("--set")) {
                // "--set key" without "=" sets the key to an empty value.
                String[] kv = args.get(++i).split("=", 2);
                stub.set(kv[0], kv.length > 1 ? kv[1] : "");
            } else if (!a.isEmpty()) {
                steps.add(a);
            }
        }
        new File("target/run").mkdirs();
        // a TV has no touch screen: its windows are not in touch mode, so D-pad focus reaches every focusable view
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // frames run only as the clock moves, and do not move it themselves
        ShadowChoreographer.setPaused(true);
        try {
            String name = activity != null ? activity : launcherActivity();
            // A leading dot means relative to the app's package, as in a manifest, so
            // ".splash.view.SplashActivity" gets the package name put in front.
            if (name.startsWith(".")) {
                name = RuntimeEnvironment.getApplication().getPackageName() + name;
            }
            // Only the default launch gets the leanback launcher category; a named activity gets
            // ACTION_MAIN and the given extras.
            if (activity == null) {
                intent.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
            }
            intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
            launch(intent, -1);
            settle(LAUNCH_MS);
            report("launch " + name);
            for (String step : steps) {
                // Checked before each step so that the run stops once every activity has finished.
                if (stack.isEmpty()) {
                    System.out.println("(the app has closed; steps left: " + step + " ...)");
                    break;
                }
                int times = 1;
                String s = step;
                // A step such as DPAD_DOWN*3 runs three times, settling after each, under a single
                // report. Steps with lowercase letters or colons are never split on *.
                if (s.matches("[A-Z0-9_]+\\*[0-9]+")) {
                    times = Integer.parseInt(s.substring(s.indexOf('*') + 1));
                    s = s.substring(0, s.indexOf('*'));
                }
                // The repeats stop early if the app closes partway through.
                for (int t = 0; t < times && !stack.isEmpty(); t++) {
                    doStep(s);
                    settle(0);
                }
                report(step);
            }
        } finally {
            // The backend is stopped even when a step throws.
            stub.stop();
        }
    }

    // ---- steps -------------------------------------------------------------------------------

    private void doStep(String step) {
        if (step.startsWith("wait:")) {
            // wait:N ticks until N ms of app time have passed. A busy app needs more ticks but
            // reaches the same app time.
            long end = SystemClock.uptimeMillis() + Long.parseLong(step.substring(5));
            while (SystemClock.uptimeMillis() < end) {
                tick();
            }
        } else if (step.startsWith("text:")) {
            type(step.substring(5));
        } else if (step.equals("otp") || step.startsWith("otp:")) {
            // "otp" takes the code of the last SMS to any number, while "otp:<phone>" takes it
            // only from lines containing that phone. A null code types nothing.
            String code = lastOtp(step.startsWith("otp:") ? step.substring(4) : null);
            System.out.println("(types the code of the last SMS: " + code + ")");
            if (code != null) {
                type(code);
            }
        } else if (step.equals("approve") || step.startsWith("approve:")) {
            // "approve:" is 8 characters long, so the rest of the step is the code to approve.
            String code = step.equals("approve") ? stub.approveDeviceCode() : stub.approveDeviceCode(step.substring(8));
            System.out.println(code != null ? "(approved device code " + code + " on another device)" : "(no device code to approve)");
        } else if (step.startsWith("signin:")) {
            stub.signInElsewhere(step.substring(7));
            System.out.println("(signed in on another device as " + step.substring(7) + ")");
        } else {
            // Any other step is a key name, with or without the KEYCODE_ prefix, so "DPAD_CENTER"
            // becomes KEYCODE_DPAD_CENTER. An unknown name throws and ends the run.
            int keyCode = KeyEvent.keyCodeFromString(step.startsWith("KEYCODE_") ? step : "KEYCODE_" + step);
            if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            pressKey(keyCode);
        }
    }

    /** Down and up, to the dialog on top or else the current activity; unhandled arrows move focus. */
    private void pressKey(int keyCode) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp. The dialog and root are taken before dispatch, because
        // handling the down may close the dialog.
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0);
        KeyEvent up = new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0);
        Dialog dialog = topDialog();
        View root = topRoot();
        boolean handled = dialog != null ? dialog.dispatchKeyEvent(down) : top().dispatchKeyEvent(down);
        if (!handled) {
            // Only a down that nothing consumed falls back to moving focus.
            handled = moveFocus(root, keyCode);
        }
        // Work posted while handling the down runs before the up arrives.
        ShadowLooper.idleMainLooper();
        if (dialog != null) {
            dialog.dispatchKeyEvent(up);
        } else if (!stack.isEmpty()) {
            top().dispatchKeyEvent(up);
        }
    }

    /** What the platform's view root does with an arrow key nobody handled: move focus that way. */
    private static boolean moveFocus(View root, int keyCode) {
        int direction;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            case KeyEvent.KEYCODE_TAB: direction = View.FOCUS_FORWARD; break;
            default: return false;
        }
        // With nothing focused, default focus is restored instead of searching a direction.
        View focused = root.findFocus();
        if (focused == null) {
            return root.restoreDefaultFocus();
        }
        View next = focused.focusSearch(direction);
        // focusSearch gives null or the focused view at an edge; only a different view takes
        // focus, and otherwise the root gets the move as unhandled.
        if (next != null && next != focused) {
            return next.requestFocus(direction);
        }
        return root instanceof ViewGroup && root.dispatchUnhandledMove(focused, direction);
    }

    /** Types into the focused field as the on-screen keyboard would (at the cursor), a key at a time. */
    private void type(String text) {
        for (char c : text.toCharArray()) {
            // Focus is read again for each character, and typing stops at the first character with
            // no EditText in focus, dropping the rest.
            View focused = topRoot().findFocus();
            if (!(focused instanceof EditText)) {
                System.out.println("(no text field has focus: " + describe(focused) + ")");
                return;
            }
            EditText field = (EditText) focused;
            // getSelectionStart is -1 when the field has no selection, so the character then goes
            // in at position 0.
            int at = Math.max(0, field.getSelectionStart());
            field.getText().insert(at, String.valueOf(c));
            // the app may move focus on to the next field as each character arrives
            ShadowLooper.idleMainLooper();
        }
    }

    private String lastOtp(String phone) {
        String code = null;
        for (String line : stub.logLines()) {
            // Every matching line is kept in turn, so the last SMS wins and its digits after "code
            // is" are returned. A matching line without that text is returned whole, because
            // replaceAll then changes nothing.
            if (line.startsWith("SMS to ") && (phone == null || line.contains(phone))) {
                code = line.replaceAll(".*code is ([0-9]+).*", "$1");
            }
        }
        return code;
    }

    // ---- activities --------------------------------------------------------------------------

    private Activity top() {
        // Throws on an empty stack, so callers reach it only after checking the stack or finding a
        // dialog.
        return stack.get(stack.size() - 1).get();
    }

    /** The dialog of the activity on top shown last that is still showing. */
    private Dialog topDialog() {
        // Searches newest first. Each dialog's context is unwrapped through ContextWrappers down
        // to an Activity, so hidden dialogs and dialogs owned by lower activities are skipped.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View topRoot() {
        Dialog d = topDialog();
        // Keys, focus search, texts and the focus report go to the top dialog's window when one
        // shows.
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void launch(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The old top is paused before the new activity is created and stopped after it, and is
        // remembered in stopped so teardown does not repeat those steps.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        // setup() takes the new activity through create, start and resume and makes its window
        // visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).stop();
            stopped.add(stack.get(stack.size() - 1));
        }
        stack.add(controller);
        requestCodes.add(requestCode);
        System.out.println("-> " + cls.getSimpleName() + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
    }

    /** Starts what the app asked to start, and drops finished activities back to the one below. */
    private void follow() throws ClassNotFoundException {
        while (!stack.isEmpty()) {
            // Each pass starts one requested intent and loops again. An intent without a component
            // is resolved through the package manager; one that resolves to nothing, or to another
            // package, is printed and skipped.
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                Intent intent = next.intent;
                if (intent.getComponent() == null) {
                    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                    if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                        System.out.println("-> (outside the app) " + intent);
                        continue;
                    }
                    intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                }
                launch(intent, next.requestCode);
                continue;
            }
            boolean closed = false;
            // Scans from the top down. Each finishing or destroyed activity is removed together
            // with its request code, and one not yet destroyed is taken through the rest of its
            // lifecycle.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    int requestCode = requestCodes.remove(i);
                    if (!a.isDestroyed()) {
                        // a stopped activity only has to be destroyed: pausing it again would start its fragments
                        (stopped.remove(c) ? c : c.pause().stop()).destroy();
                    }
                    System.out.println("<- " + a.getClass().getSimpleName() + " finished");
                    // After the removal, i equals the stack size only when the removed activity
                    // was the top. Only then is its result delivered below, and only if it was
                    // started for a result (request code 0 or more).
                    if (i > 0 && i == stack.size() && requestCode >= 0) {
                        ShadowActivity caller = shadowOf(stack.get(i - 1).get());
                        caller.receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    // The activity below becomes the top again: it leaves stopped and is restarted
                    // and resumed.
                    if (i == stack.size() && i > 0) {
                        stopped.remove(stack.get(i - 1));
                        stack.get(i - 1).restart().resume().topActivityResumed(true);
                    }
                    closed = true;
                }
            }
            // After any removal the loop runs again, because the resumed activity may start or
            // finish others.
            if (!closed) {
                return;
            }
        }
        // Reached only when the stack has emptied.
        System.out.println("(no activity left: the app has closed)");
    }

    // ---- waiting -----------------------------------------------------------------------------

    /**
     * One tick: run what is due on the main looper and follow activities. The clock moves on by a
     * tick only when nothing is due and no work is under way off the main thread (an answer awaited),
     * so the app's time does not depend on the machine's speed. Returns whether it moved.
     */
    private boolean tick() {
        try {
            ShadowLooper looper = ShadowLooper.shadowMainLooper();
            // Quiet means nothing is due on the main looper and AppTest.working() reports no work
            // off the main thread. Only then does the clock jump 50 ms; otherwise only due
            // messages run and the clock stays put.
            boolean quiet = looper.isIdle() && !AppTest.working();
            if (quiet) {
                looper.idleFor(Duration.ofMillis(TICK_MS));
            } else {
                looper.idle();
            }
            follow();
            // The short real sleep gives background threads time to deliver, so the next tick may
            // see their results.
            Thread.sleep(5);
            return quiet;
        } catch (InterruptedException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ticks until the app has been quiet for QUIET_MS of its time, and at least minMs of it have passed. */
    private void settle(long minMs) {
        // The deadline is wall time, while quiet and minMs count app time. With minMs 1500 it
        // takes at least 30 quiet ticks, and any busy tick resets the quiet count.
        long deadline = System.currentTimeMillis() + MAX_SETTLE_MS;
        long start = SystemClock.uptimeMillis();
        long quiet = 0;
        // At the deadline, or once the stack empties, it returns without any error.
        while (!stack.isEmpty() && System.currentTimeMillis() < deadline) {
            quiet = tick() ? quiet + TICK_MS : 0;
            if (quiet >= QUIET_MS && SystemClock.uptimeMillis() - start >= minMs) {
                return;
            }
        }
    }

    // ---- output ------------------------------------------------------------------------------

    private void report(String step) throws Exception {
        // Names run 00, 01 and so on, and get three digits past 99.
        String name = String.format(Locale.ROOT, "%02d", shot++);
        System.out.println("== " + name + " " + step);
        for (String line : stub.newLogLines()) {
            System.out.println("   backend: " + line);
        }
        if (stack.isEmpty()) {
            return;
        }
        // If several toasts appeared since the last report, only the latest is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = topDialog();
        System.out.println("   screen: " + top().getClass().getSimpleName() + (dialog != null ? " + dialog " + dialog.getClass().getSimpleName() : ""));
        List<String> texts = new ArrayList<>();
        View root = topRoot();
        texts(root, root.findFocus(), texts);
        System.out.println("   texts: " + String.join(" | ", texts));
        System.out.println("   focus: " + describe(root.findFocus()));
        File png = new File("target/run/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot(dialog).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    /** Shown TextViews with text, in drawing order; the focused one (or the one inside it) starred. */
    private static void texts(View v, View focused, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // An empty EditText is listed by its hint in parentheses.
            if ((t == null || t.length() == 0) && v instanceof EditText) {
                t = ((EditText) v).getHint() != null ? "(" + ((EditText) v).getHint() + ")" : null;
            }
            if (t != null && t.length() > 0) {
                // A text is starred when it is the focused view or lies inside it, for example the
                // title inside a focused card.
                boolean inFocus = focused != null && (v == focused || isAncestor(focused, v));
                out.add((inFocus ? "*" : "") + t.toString().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), focused, out);
            }
        }
    }

    private static boolean isAncestor(View ancestor, View v) {
        // Walks up the parents until one is not a View, such as the window's root or null.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View v) {
        if (v == null) {
            return "none";
        }
        String id = "";
        try {
            // getResourceEntryName throws for ids that have no resource name, and the id is then
            // left empty.
            id = v.getId() != View.NO_ID ? " @" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            // a generated id has no name
        }
        return v.getClass().getSimpleName() + id;
    }

    /** The activity's window, and the dialog's window drawn over it (dimmed) where it sits on screen. */
    private Bitmap screenshot(Dialog dialog) {
        View decor = top().getWindow().getDecorView();
        // The Math.max(1, ...) keeps createBitmap from failing when the window has not been laid
        // out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // A black fill at alpha 150 dims the activity beneath the dialog.
            canvas.drawColor(Color.argb(150, 0, 0, 0));
            int[] at = new int[2];
            d.getLocationOnScreen(at);
            // A position of (0, 0) is taken as unknown, and the dialog is then centred: a 400×200
            // dialog on a 960×540 decor is drawn at (280, 170).
            if (at[0] == 0 && at[1] == 0) {
                at[0] = (decor.getWidth() - d.getWidth()) / 2;
                at[1] = (decor.getHeight() - d.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            d.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    // ---- arguments ---------------------------------------------------------------------------

    private static String launcherActivity() {
        // The leanback launcher category is tried first, then the ordinary launcher, and the first
        // match in the app's package is used.
        for (String category : new String[]{Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER}) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (!found.isEmpty()) {
                return found.get(0).activityInfo.name;
            }
        }
        throw new IllegalStateException("the manifest names no launcher activity");
    }

    /** key=value (a string), or key:TYPE=value with TYPE bool, int, long, float, double or string. */
    private static void putExtra(Intent intent, String spec) {
        // The spec is split at the first "=", so "title=a=b" stores the string "a=b", and
        // "count:int=3" stores the int 3 under count. A bad number throws NumberFormatException,
        // and a bool value other than "true" in any case becomes false.
        String[] kv = spec.split("=", 2);
        String key = kv[0];
        String value = kv.length > 1 ? kv[1] : "";
        String type = "string";
        if (key.contains(":")) {
            type = key.substring(key.indexOf(':') + 1);
            key = key.substring(0, key.indexOf(':'));
        }
        switch (type) {
            case "bool": case "boolean": intent.putExtra(key, Boolean.parseBoolean(value)); break;
            case "int": intent.putExtra(key, Integer.parseInt(value)); break;
            case "long": intent.putExtra(key, Long.parseLong(value)); break;
            case "float": intent.putExtra(key, Float.parseFloat(value)); break;
            case "double": intent.putExtra(key, Double.parseDouble(value)); break;
            case "string": intent.putExtra(key, value); break;
            default: throw new IllegalArgumentException("unknown extra type: " + type);
        }
    }
}
