/*
 * A shortcut to the app container's create; the container must be initialized before the first
 * call.
 */
package network;

import saas.ott.smarttv.MainApplication;

/**
 * Endpoint implementations from the application's HTTP client.
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static <T> T create(Class<T> endpoint) {
        return MainApplication.getAppContainer().create(endpoint);
    }
}
