package com.alberia.bioscope.searching.data;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.core.callback.ResultCallback;
import com.alberia.bioscope.util.ErrorMessages;
import com.alberia.bioscope.search.model.SearchResponse;
import com.alberia.bioscope.search.model.SearchResult;

import java.util.List;

import m.b;
import m.d_2;
import m.l_2;

public class SearchRepositoryImpl implements SearchRepository{

    @Override
    public void search(String query, ResultCallback<List<SearchResult>> callback) {
        // The language is fixed to "en" and the platform to "gp". With a null callback, every
        // response is discarded.
        RetrofitClient.createService(SearchApi.class).search("en", query,"gp").T(new d_2<SearchResponse>() {
            @Override
            public void onResponse(b<SearchResponse> call, l_2<SearchResponse> response) {
                if (callback != null) {
                    // Only status 200 counts as success. Other codes pass null data plus the
                    // message mapped from that code.
                    if (response.f() && response.b() == 200) {
                        callback.onResult(true,response.a().getEmbedded().getResults(),response.b(),"");
                    }else {
                        callback.onResult(false,null,response.b(),ErrorMessages.getErrorMessage(response.b()));
                    }
                }
            }

            @Override
            public void onFailure(b<SearchResponse> call, Throwable t) {
                if (callback != null) {
                    // Transport failures report code 0 together with the throwable's message.
                    callback.onResult(false,null,0,t.getLocalizedMessage());
                }
            }
        });
    }
}
