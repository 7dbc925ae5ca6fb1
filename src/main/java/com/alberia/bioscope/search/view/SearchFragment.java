/*
 * Search screen fragment that acts as its own result provider and as the view for a
 * SearchPresenter. Query text, whether typed or submitted, goes to the presenter, which calls back
 * showResults, showError or navigateToDetails. Results appear as a single thumbnail row in
 * rowsAdapter, and a clicked item is cast to SearchResult and handed back to the presenter.
 */
package com.alberia.bioscope.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import saas.ott.custom_leanback.app.SearchSupportFragment;
import saas.ott.custom_leanback.widget.ArrayObjectAdapter;
import saas.ott.custom_leanback.widget.ListRow;
import saas.ott.custom_leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import saas.ott.custom_leanback.widget.HeaderItem;
import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.searching.contract.SearchResultListener;
import com.alberia.bioscope.searching.contract.SearchView;
import com.alberia.bioscope.searching.presenter.SearchPresenter;
import com.alberia.bioscope.searching.data.SearchRepositoryImpl;
import com.alberia.bioscope.search.model.SearchResult;
import com.alberia.bioscope.splash.view.SplashActivity;

import java.util.List;

public class SearchFragment extends SearchSupportFragment implements SearchSupportFragment.SearchResultProvider, SearchView {
    private  ArrayObjectAdapter rowsAdapter;
    /**
     * Typed as the SearchResultListener contract, though it is built as a SearchPresenter that
     * also receives this fragment as its view.
     */
    private SearchResultListener searchPresenter;

    @Override
    public ObjectAdapter getResultsAdapter() {
        return rowsAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rowsAdapter is created here; getResultsAdapter() returns null until this runs.
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        searchPresenter = new SearchPresenter(this, new SearchRepositoryImpl());

        setSearchResultProvider(this);

        // The click listener casts every item to SearchResult, so the row may hold only
        // SearchResult objects, which showResults provides.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            searchPresenter.onResultClicked((SearchResult) item);
        });
    }

    @Override
    public void showError(String msg) {
        // When getActivity() returns null the message is dropped.
        if (getActivity() != null) {
             Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onQueryTextChange and onQueryTextSubmit both forward the text to the same presenter call,
     * so each one issues a search.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        searchPresenter.onQuerySubmitted(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchPresenter.onQuerySubmitted(query);
        return true;
    }

    @Override
    public void showResults(List<SearchResult> resultList) {
        // Clearing first replaces the previous row instead of appending to it, so each result list
        // yields exactly one row under the "Search results" header. An empty list still produces
        // that header with no items.
        rowsAdapter.clear();
        ArrayObjectAdapter thumbnailRowAdapter = new ArrayObjectAdapter( new ThumbnailPresenter());
        thumbnailRowAdapter.addAll(0,resultList); // add items into the search result row.

        HeaderItem slideHeader = new HeaderItem("Search results");
        rowsAdapter.add(new ListRow(slideHeader, thumbnailRowAdapter));
    }

    @Override
    public void navigateToDetails(Class castClass, SearchResult searchResult) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), castClass);

            if (searchResult != null) {
                intent.putExtra("BONGO_ID", searchResult.getBongoId());
            }

            // The SplashActivity case launches the intent carrying BONGO_ID. Any other class opens
            // details through DetailsActivity.startDetails with the result's premium and
            // notification flags and its bongoId.
            if (castClass == SplashActivity.class) {
                getActivity().startActivity(intent);
            }else {
                DetailsActivity.startDetails(getActivity(), searchResult.isPremium(), searchResult.isShowNotification(), searchResult.getBongoId());
            }
        }
    }
}
