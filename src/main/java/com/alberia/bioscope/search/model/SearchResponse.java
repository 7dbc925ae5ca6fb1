/*
 * Gson model whose single field receives the JSON object stored under the "_embedded" key.
 */
package com.alberia.bioscope.search.model;

import com.google.gson.annotations.SerializedName;

public class SearchResponse {
    public EmbeddedResponse getEmbedded() {
        return embedded;
    }

    public void setEmbedded(EmbeddedResponse embedded) {
        this.embedded = embedded;
    }

    @SerializedName("_embedded")
    private EmbeddedResponse embedded;
}
