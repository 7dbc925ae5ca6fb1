/*
 * Extends MainApplication with public static fields that other code reads and writes directly,
 * plus static helpers over the application instance. getAccessCode and getCountry open a new
 * AppInstanceStore on every call. getCountry uses the static countryCode when it is set, and only
 * otherwise the stored value.
 */
package com.alberia.bioscope;

import android.content.Context;

import saas.ott.smarttv.MainApplication;
import zf.AppInstanceStore;

/**
 * The application as the older screens reach it: the current app's application, plus the state
 * those screens keep in static fields.
 */
public class BioscopeTvApplication extends MainApplication {

    public static String countryCode;
    public static String phoneNumber;
    public static String subscriptionStatus;
    public static String telcoName;
    public static Object bundle;
    public static Object cachedSession;
    public static Object currentUser;

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    /**
     * The code sent as the "Access-Code" header: this installation's id.
     */
    public static String getAccessCode() {
        return new AppInstanceStore(getInstance()).getUuid();
    }

    /**
     * The user's country code, as last detected.
     */
    public static String getCountry() {
        return countryCode != null ? countryCode : new AppInstanceStore(getInstance()).getCountryCode();
    }
}
