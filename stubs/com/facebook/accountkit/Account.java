/*
 * Stand-in for Facebook Account Kit's Account (the service's servers are gone; see AccountKit).
 */
package com.facebook.accountkit;

/**
 * An Account Kit account: the phone number it was verified with.
 */
public final class Account {

    /**
     * Only the phone number is kept; the real Account also has getId and getEmail.
     */
    private final PhoneNumber phoneNumber;

    public Account(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** The verified phone number, or null for an e-mail account. */
    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
