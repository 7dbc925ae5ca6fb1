/*
 * Stand-in for Facebook Account Kit's AccessToken (the service's servers are gone; see AccountKit).
 */
package com.facebook.accountkit;

/**
 * The token of an Account Kit login.
 */
public final class AccessToken {

    /**
     * Only the account id is kept; the real AccessToken also has getToken.
     */
    private final String accountId;

    public AccessToken(String accountId) {
        this.accountId = accountId;
    }

    /** The Account Kit id of the signed-in account. */
    public String getAccountId() {
        return accountId;
    }
}
