/*
 * Contract for fetching one item's details by id and reporting the outcome to a DetailsCallback.
 */
package com.alberia.bioscope.details.api;

import com.alberia.bioscope.details.model.DetailsResponse;
import com.alberia.bioscope.details.view.DetailsCallback;

public interface DetailsLoader {
    public void loadDetails(String bongoId, DetailsCallback<DetailsResponse> callback);
}
