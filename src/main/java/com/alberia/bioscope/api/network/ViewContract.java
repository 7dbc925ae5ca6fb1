/*
 * Callbacks a view implements to supply its token and to hear about unauthorized or up-to-date
 * states.
 */
package com.alberia.bioscope.api.network;

public interface ViewContract {
    void onUnauthorized();
    String getToken();
    void onUpToDate();
}
