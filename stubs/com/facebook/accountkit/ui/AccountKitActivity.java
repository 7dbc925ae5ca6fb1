/*
 * Stand-in for Facebook Account Kit's login screen (the service's servers are gone; see AccountKit).
 */
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.internal.AccountKitLoginResultImpl;

/**
 * The Account Kit login screen. Its service can no longer be reached, so it ends at once and
 * returns an error result under {@link AccountKitLoginResult#RESULT_KEY}.
 */
public class AccountKitActivity extends Activity {

    /** Extra of the starting intent that holds the {@link AccountKitConfiguration}. */
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.AccountKitConfiguration";

    /** What a successful login returns: an authorization code or an access token. */
    public enum ResponseType {
        CODE,
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("AccountKitActivity", "Account Kit sign-in is no longer available");
        AccountKitLoginResult result = new AccountKitLoginResultImpl(
                new AccountKitError(AccountKitError.Type.SERVER_ERROR, "Account Kit sign-in is no longer available"),
                false);
        Intent data = new Intent();
        data.putExtra(AccountKitLoginResult.RESULT_KEY, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
