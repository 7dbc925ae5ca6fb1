/*
 * Runs a text search asynchronously and delivers the result list, status code and message through
 * ResponseCallback.
 */
package com.alberia.bioscope.searching.data;

import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.search.model.SearchResult;

import java.util.List;

public interface SearchRepository {
    void search(String query, ResponseCallback<List<SearchResult>> callback);
}
