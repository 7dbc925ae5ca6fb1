/*
 * Opens PrivacyPolicyActivity and checks that the page fetched from the backend's privacy-policy
 * endpoint fills tvPrivacyPolicy. The second test signs in first, loads the same page, then scans
 * every message that ShadowLog captured and fails if any of them contains the issued token.
 */
package com.alberia.bioscope.privacy_policy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alberia.bioscope.BioscopeTest;
import com.alberia.bioscope.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The older version's privacy policy page. */
public class PrivacyPolicyTest extends BioscopeTest {

    @Test
    public void policyTextShows() {
        PrivacyPolicyActivity policy = start(PrivacyPolicyActivity.class);
        String shown = texts(policy.findViewById(R.id.tvPrivacyPolicy));
        // Texts come bracketed, so the first shown text must start with "Privacy policy".
        assertTrue(shown, shown.startsWith("[Privacy policy"));
        assertTrue(shown, shown.contains("This service keeps your phone number"));
        assertTrue(backend.logLines().contains("GET /api/en/page/static/privacy-policy -> 200"));
    }

    @Test
    public void aSignedInUsersTokenStaysOutOfTheLog() {
        // signIn returns the token the backend issued; String.valueOf keeps a null log message
        // from throwing.
        String token = signIn(RAHIM);
        start(PrivacyPolicyActivity.class);
        assertTrue(backend.logLines().contains("GET /api/en/page/static/privacy-policy -> 200"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, String.valueOf(item.msg).contains(token));
        }
    }
}
