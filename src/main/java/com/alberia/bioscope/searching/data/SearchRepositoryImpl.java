/*
 * Sends the query to the suggest endpoint with language "en" and platform "gp". It then turns the
 * Retrofit outcome into exactly one ResponseCallback result, if a callback was given.
 */
package com.alberia.bioscope.searching.data;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.util.ErrorMessages;
import com.alberia.bioscope.search.model.SearchResponse;
import com.alberia.bioscope.search.model.SearchResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchRepositoryImpl implements SearchRepository{

    @Override
    public void search(String query, ResponseCallback<List<SearchResult>> callback) {
        // enqueue runs the request off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread.
        RetrofitClient.createService(SearchApi.class).search("en", query,"gp").enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (callback != null) {
                    // Only HTTP 200 counts as success. Any other code, including other 2xx codes,
                    // goes to the error branch with a message chosen by status code.
                    if (response.isSuccessful() && response.code() == 200) {
                        callback.onResult(true,response.body().getEmbedded().getResults(),response.code(),"");
                    }else {
                        callback.onResult(false,null,response.code(),ErrorMessages.getErrorMessage(response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                if (callback != null) {
                    // Transport failures report code 0 and the exception's message, which keeps
                    // them apart from real HTTP statuses.
                    callback.onResult(false,null,0,t.getLocalizedMessage());
                }
            }
        });
    }
}
