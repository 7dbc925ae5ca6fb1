package com.alberia.bioscope.searching.data;

import com.alberia.bioscope.search.model.SearchResponse;

import m.b;
import m.q.e_2;
import m.q.p;
import m.q.q;

public interface SearchApi {
    /**
     * Suggestion lookup. The query and platform are sent as the q and platform parameters.
     */
    @e_2("{language}/suggest")
    b<SearchResponse> search(@p("language") String language, @q("q") String query, @q("platform") String platform);

}
