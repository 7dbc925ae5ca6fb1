/*
 * Receives the results of a version check: update availability, an update URL to show, or an error
 * text.
 */
package com.alberia.bioscope.update;

import com.alberia.bioscope.api.network.ViewContract;

public interface UpdateCheckListener extends ViewContract {

    void showError(String error);

    void setUpdateAvailable(boolean normalUpdate);

    void showUpdateMessage(String url);
}
