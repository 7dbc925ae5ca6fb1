/*
 * Gson model whose single field is read from the _embedded key; getEmbedded returns null when the
 * answer lacks it.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the content details request; everything sits under "_embedded".
 */
public class DetailsResponse {

    @SerializedName("_embedded")
    private Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }
}
