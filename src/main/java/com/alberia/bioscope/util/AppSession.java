/*
 * Abstract session that exposes a platform and a region through a static accessor. getInstance
 * returns the private static currentSession, which starts as null, so callers must handle a null
 * result.
 */
package com.alberia.bioscope.util;

public abstract class AppSession {
    private static AppSession currentSession = null;

    public static synchronized AppSession getInstance() {
        return currentSession;
    }

    public abstract String getPlatform();

    public abstract String getRegion();
}
