package com.alberia.bioscope.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mirevio.custom_leanback.app.m_2;
import com.mirevio.custom_leanback.widget.c_2;
import com.mirevio.custom_leanback.widget.f0;
import com.mirevio.custom_leanback.widget.g0;
import com.mirevio.custom_leanback.widget.j0;
import com.mirevio.custom_leanback.widget.w;
import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.searching.contract.SearchResultListener;
import com.alberia.bioscope.searching.contract.SearchView;
import com.alberia.bioscope.searching.presenter.SearchPresenter;
import com.alberia.bioscope.searching.data.SearchRepositoryImpl;
import com.alberia.bioscope.search.model.SearchResult;
import com.alberia.bioscope.splash.view.SplashActivity;

import java.util.List;

public class SearchFragment extends m_2 implements m_2.i_2, SearchView {
    private  c_2 rowsAdapter;
    private SearchResultListener searchPresenter;

    @Override
    public j0 G() {
        return rowsAdapter;
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);

        // rowsAdapter is created here; G() returns null until this runs.
        rowsAdapter = new c_2(new g0());
        searchPresenter = new SearchPresenter(this, new SearchRepositoryImpl());

        o2(this);

        // Every row item is put there by showResults as a SearchResult, which makes this cast
        // hold.
        m2((itemViewHolder, item, rowViewHolder, row) -> {
            searchPresenter.onResultClicked((SearchResult) item);
        });
    }

    @Override
    public void showError(String msg) {
        // When O() returns null the message is dropped.
        if (O() != null) {
             Toast.makeText(O(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * b and c both forward the text to the same presenter call, so each one issues a search.
     */
    @Override
    public boolean b(String query) {
        searchPresenter.onQuerySubmitted(query);
        return true;
    }

    @Override
    public boolean c(String query) {
        searchPresenter.onQuerySubmitted(query);
        return true;
    }

    @Override
    public void showResults(List<SearchResult> resultList) {
        rowsAdapter.r();
        // Each call builds one fresh row of ThumbnailPresenter cards under the header "Search
        // results".
        c_2 thumbnailRowAdapter = new c_2( new ThumbnailPresenter());
        thumbnailRowAdapter.q(0,resultList); // add items into the search result row.

        w slideHeader = new w("Search results");
        rowsAdapter.p(new f0(slideHeader, thumbnailRowAdapter));
    }

    @Override
    public void navigateToDetails(Class castClass, SearchResult searchResult) {
        if (O() != null) {
            Intent intent = new Intent(O(), castClass);

            // BONGO_ID is added only for a non-null result; any class other than SplashActivity
            // needs a non-null result because the else branch reads it.
            if (searchResult != null) {
                intent.putExtra("BONGO_ID", searchResult.getBongoId());
            }

            // Only SplashActivity is started with the built intent; for every other class
            // castClass is ignored and DetailsActivity.startDetails opens the details.
            if (castClass == SplashActivity.class) {
                O().startActivity(intent);
            }else {
                DetailsActivity.startDetails(O(), searchResult.isPremium(), searchResult.isShowNotification(), searchResult.getBongoId());
            }
        }
    }
}
