/*
 * Connects search screen events to the repository. A submitted query is searched and its outcome
 * routed to the view, and a clicked result opens DetailsActivity with that result.
 */
package com.alberia.bioscope.searching.presenter;

import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.searching.contract.SearchResultListener;
import com.alberia.bioscope.searching.contract.SearchView;
import com.alberia.bioscope.searching.data.SearchRepository;
import com.alberia.bioscope.search.model.SearchResult;
import com.alberia.bioscope.splash.view.SplashActivity;

public class SearchPresenter implements SearchResultListener {

    private final SearchView searchView;
    private final SearchRepository searchRepository;

    public SearchPresenter(SearchView searchView, SearchRepository searchRepository) {
        this.searchView = searchView;
        this.searchRepository = searchRepository;
    }

    @Override
    public void onResultClicked(SearchResult result) {
        searchView.navigateToDetails(DetailsActivity.class, result);
    }

    @Override
    public void onQuerySubmitted(String query) {
       // Routing by outcome: success with code 200 shows the results, and 403 opens the splash
       // screen with no result. Anything else shows the message, including code 0, which
       // SearchRepositoryImpl uses for transport failures.
       searchRepository.search(query, ((success, data, code, message) -> {
           if (success && code == 200){
               searchView.showResults(data);
           }else if(code == 403) {
               searchView.navigateToDetails(SplashActivity.class,null);
           }else {
               searchView.showError(message);
           }
       }));
    }
}
