package com.alberia.bioscope.util2;

public abstract class AppSession {
    private static AppSession currentSession = null;

    public static synchronized AppSession getInstance() {
        return currentSession;
    }

    public abstract String getPlatform();

    public abstract String getRegion();
}
