/*
 * Opens the privacy policy activity, settles so the backend's page has arrived, and checks that
 * the TextView holds the policy as plain text and that the loading dialog has closed.
 */
package saas.ott.smarttv.ui.privacy_policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.alberia.bioscope.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.privacy_policy.view.PrivacyPolicyActivity;
import util.LoadingDialog;

/**
 * The privacy policy screen: the backend's policy page shown as text.
 */
public class PrivacyPolicyActivityTest extends AppTest {

    @Test
    public void theBackendsPolicyIsShownAsText() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        settle();
        String text = ((TextView) policy.findViewById(R.id.tvPrivacyPolicy)).getText().toString();
        // The heading and the paragraph are separated by a blank line. Surrounding whitespace is
        // trimmed before the text is compared.
        assertEquals("Privacy policy\n\nThis service keeps your phone number, your watch list and what you watch, to run your account. Nothing is sold.",
                text.trim());
        assertFalse(LoadingDialog.isShowing());
    }
}
