/*
 * Top-level catalog reply that Gson fills. Its "_embedded" key maps to a CatalogEmbedded, which
 * stays null when the key is absent.
 */
package com.alberia.bioscope.catalog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogResponseBody {
    @SerializedName("_embedded")
    @Expose
    private CatalogEmbedded embedded;

    public CatalogEmbedded getEmbedded() {
        return embedded;
    }
}
