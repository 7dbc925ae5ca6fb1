/*
 * Turns optional arguments into an AppContainer. create passes everything through, while
 * createWithDefaults first swaps each flagged argument for its default; timeouts are in seconds,
 * as AppContainer reads them.
 */
package ec;

import android.content.Context;

import okhttp3.Interceptor;

/**
 * Makes the app's AppContainer. The base URL comes from the system property "backend.url" when set
 * (a test or the start command points it at the local backend stand-in), else the backend's host.
 */
public final class AppContainerFactory {

    public static final String DEFAULT_BASE_URL = "https://api.streaming.example/";
    private static final long DEFAULT_TIMEOUT_SECONDS = 30L;

    private AppContainerFactory() {
    }

    public static AppContainer create(Context context, String baseUrl, Interceptor interceptor, long connectTimeout, long readTimeout, long writeTimeout, long callTimeout) {
        return new AppContainer(context, baseUrl, interceptor, connectTimeout, readTimeout, writeTimeout, callTimeout);
    }

    /**
     * Kotlin-style defaults: bit i of mask set means parameter i + 1 takes its default.
     */
    public static AppContainer createWithDefaults(Context context, String baseUrl, Interceptor interceptor, long connectTimeout, long readTimeout, long writeTimeout, long callTimeout, int mask, Object marker) {
        // Example: mask 66 (2 + 64) takes the base URL from backend.url, or DEFAULT_BASE_URL when
        // that property is unset, and sets a 60-second call timeout; the other arguments stay as
        // passed.
        if ((mask & 2) != 0) {
            baseUrl = System.getProperty("backend.url", DEFAULT_BASE_URL);
        }
        if ((mask & 8) != 0) {
            connectTimeout = DEFAULT_TIMEOUT_SECONDS;
        }
        if ((mask & 16) != 0) {
            readTimeout = DEFAULT_TIMEOUT_SECONDS;
        }
        if ((mask & 32) != 0) {
            writeTimeout = DEFAULT_TIMEOUT_SECONDS;
        }
        if ((mask & 64) != 0) {
            // The call timeout default is twice the others (60 seconds), so a whole call can
            // outlast one 30-second read.
            callTimeout = 2 * DEFAULT_TIMEOUT_SECONDS;
        }
        return create(context, baseUrl, interceptor, connectTimeout, readTimeout, writeTimeout, callTimeout);
    }
}
