/*
 * Stand-in for Facebook Account Kit's AccountKitCallback (the service's servers are gone; see AccountKit).
 */
package com.facebook.accountkit;

/**
 * Receives the outcome of an Account Kit request.
 */
public interface AccountKitCallback<RESULT> {

    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
