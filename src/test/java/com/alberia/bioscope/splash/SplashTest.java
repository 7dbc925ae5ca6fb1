/*
 * Starts SplashActivity under different sessions, minimum versions and network states. Each result
 * is read from the next started activity or from a framework DialogFragment looked up by tag. With
 * no token, splash opens login. A token the backend accepts passes version_check to home, unless
 * the minimum version brings up the force_update dialog. The offline case switches the shadow
 * ConnectivityManager's active network off and back on between launch and retry.
 */
package com.alberia.bioscope.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alberia.bioscope.BioscopeTest;
import com.alberia.bioscope.R;
import com.alberia.bioscope.home.view.MainActivity;
import com.alberia.bioscope.login.view.LoginActivity;
import com.alberia.bioscope.splash.view.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older version's splash: login or home by the session, the version check and the update. */
public class SplashTest extends BioscopeTest {

    private static DialogFragment dialog(SplashActivity splash, String tag) {
        // Returns null when no fragment carries the tag, and callers then throw on getView.
        return (DialogFragment) splash.getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void withoutSessionSplashOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextName(splash));
        assertTrue(splash.isFinishing());
        // Even without a session, splash stores a country code, which is BD here.
        assertEquals("BD", prefs().getCountryCode());
    }

    @Test
    public void signedInUserPassesTheVersionCheckToHome() {
        signIn(RAHIM);
        // A minimum of 1.9.1 lets the app through, while 1.9.2 and 9.0 in the later tests force an
        // update. So the app's version is at least 1.9.1 and below 1.9.2.
        backend.setMinVersion("1.9.1");
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextName(splash));
        assertTrue(backend.logLines().contains("POST /api/version_check -> 200"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sessionTheBackendRefusesGoesToLogin() {
        prefs().setUserAccessToken("a-token-nobody-issued");
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextName(splash));
    }

    @Test
    public void forcedUpdateRefusesAnApkNotSignedLikeTheApp() {
        signIn(RAHIM);
        backend.setMinVersion("1.9.2");
        SplashActivity splash = start(SplashActivity.class);
        DialogFragment update = dialog(splash, "force_update");
        assertNull(next(splash));
        // Accepting starts the download of an APK not signed like the app. Splash must toast the
        // failure, start nothing and leave no file at downloadDirectory/apkFileName.
        click(update.getView().findViewById(R.id.tvDialogPositiveButton));
        settle();
        assertEquals(splash.getString(R.string.fail_to_download_apk), ShadowToast.getTextOfLatestToast());
        assertNull(next(splash));
        assertFalse(new File(SplashActivity.downloadDirectory, SplashActivity.apkFileName).exists());
    }

    @Test
    public void forcedUpdateCancelClosesTheApp() {
        signIn(RAHIM);
        backend.setMinVersion("9.0");
        SplashActivity splash = start(SplashActivity.class);
        // Cancelling a forced update finishes splash without starting anything.
        click(dialog(splash, "force_update").getView().findViewById(R.id.tvDialogNegativeButton));
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
    }

    @Test
    public void offlineRetryGoesOnOnceOnlineAndCancelCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online NetworkInfo is kept so it can be restored before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        assertNull(next(splash));
        // The network returns before Retry is pressed, so the retry goes on to login. The second
        // launch stays offline, and Cancel must finish it.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(dialog(splash, "NetworkErrorDialog").getView().findViewById(R.id.tvDialogPositiveButton));
        assertEquals(LoginActivity.class.getName(), nextName(splash));

        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity again = start(SplashActivity.class);
        click(dialog(again, "NetworkErrorDialog").getView().findViewById(R.id.tvDialogNegativeButton));
        assertTrue(again.isFinishing());
    }
}
