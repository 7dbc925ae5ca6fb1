/*
 * Gson model reading the results array into a list of SearchResult; the list is null, not empty,
 * when results is absent.
 */
package com.alberia.bioscope.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "_embedded" part of a search answer: the matching contents.
 */
public class EmbeddedResponse {

    @SerializedName("results")
    private List<SearchResult> results;

    public List<SearchResult> getResults() {
        return results;
    }
}
