/*
 * Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk), a sign-in service whose
 * servers are gone. Its login screen (ui.AccountKitActivity) returns only an authorization code, so
 * there is never a current access token or account; asking for the account reports that as an error.
 */
package com.facebook.accountkit;

/**
 * Entry point of Account Kit: the current login, if any.
 */
public final class AccountKit {

    private AccountKit() {
    }

    /**
     * The access token of the current Account Kit login; null, as no login keeps one.
     */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    /**
     * Reads the account of the current login. Without one (always, here) the callback gets an error.
     */
    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        // The callback runs at once on the calling thread, while the real SDK answers only after a
        // server request.
        callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED,
                "No Account Kit login on this device"));
    }
}
