package saas.ott.smarttv.ui.splash;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alberia.bioscope.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.splash.view.SplashActivity;

public class SplashActivityTest extends AppTest {

    @Test
    public void appStartsOnSplashWithItsVersion() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 4.2.0", ((TextView) splash.findViewById(R.id.textVersion)).getText().toString());
    }
}
