/*
 * Stand-in for Facebook Account Kit's AccountKitLoginResult (the service's servers are gone; see AccountKit).
 */
package com.facebook.accountkit;

import android.os.Parcelable;

/**
 * What the Account Kit login screen returns, under {@link #RESULT_KEY} of its result intent: a
 * token or an authorization code on success, else an error or the cancellation.
 */
public interface AccountKitLoginResult extends Parcelable {

    String RESULT_KEY = "account_kit_log_in_result";

    AccessToken getAccessToken();

    String getAuthorizationCode();

    AccountKitError getError();

    boolean wasCancelled();
}
