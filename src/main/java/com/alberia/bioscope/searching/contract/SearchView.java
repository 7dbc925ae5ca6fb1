/*
 * Screen side of search: shows results or an error, and opens a given activity class with an
 * optional result.
 */
package com.alberia.bioscope.searching.contract;

import com.alberia.bioscope.search.model.SearchResult;

import java.util.List;

public interface SearchView {
    void showResults(List<SearchResult> results);
    void showError(String message);
    void navigateToDetails(Class activityToNavigate, SearchResult result);
}
