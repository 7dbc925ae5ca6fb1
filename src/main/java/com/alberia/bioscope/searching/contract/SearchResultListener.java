/*
 * Search screen callbacks: a chosen result and a submitted query.
 */
package com.alberia.bioscope.searching.contract;

import com.alberia.bioscope.search.model.SearchResult;

public interface SearchResultListener {
    void onResultClicked(SearchResult result);
    void onQuerySubmitted(String query);
}
