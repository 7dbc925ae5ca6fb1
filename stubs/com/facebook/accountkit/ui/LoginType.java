/*
 * Stand-in for Facebook Account Kit's LoginType (the service's servers are gone; see AccountKit).
 */
package com.facebook.accountkit.ui;

/**
 * How the user signs in to Account Kit.
 */
public enum LoginType {
    EMAIL,
    PHONE
}
