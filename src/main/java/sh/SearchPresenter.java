package sh;

import android.util.Log;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rh.SearchResultsCallback;
import rh.SearchView;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.search.model.SearchResponse;
import saas.ott.smarttv.ui.splash.view.SplashActivity;
import th.SearchDataSource;

/**
 * Runs the search screen's searches. Each new search cancels the one still running, so only the
 * latest query's matches are shown. A 403 answer sends the user through the splash screen;
 * other failures are shown as errors. Picked results open their details.
 */
public class SearchPresenter implements SearchView {

    private static final String TAG = "SearchPresenter";

    private final SearchResultsCallback callback;
    private final SearchDataSource dataSource;
    private Call<SearchResponse> running;

    public SearchPresenter(SearchResultsCallback callback, SearchDataSource dataSource) {
        this.callback = callback;
        this.dataSource = dataSource;
    }

    @Override
    public void search(String query, String token, String limit, String offset, String type, String category) {
        Log.d(TAG, "search: query = [" + query + "]");
        if (running != null) {
            running.cancel();
        }
        running = dataSource.search(query != null ? query.trim() : "", token, limit, offset, type, category, new Callback<SearchResponse>() {
            @Override
            public void onResponse(final Call<SearchResponse> call, final Response<SearchResponse> response) {
                final String message = response.isSuccessful() ? null : new BaseErrorRes.ErrorResBuilder().withResponse(response).build().getMessage();
                if (call.isCanceled() || call != running) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResultsLoaded(response.body().getItems() != null ? response.body().getItems() : new ArrayList<ContentItem>());
                } else if (response.code() == 403) {
                    callback.navigateTo(SplashActivity.class, null, true);
                } else {
                    callback.onError(message);
                }
            }

            @Override
            public void onFailure(final Call<SearchResponse> call, Throwable t) {
                final String message = new BaseErrorRes.ErrorResBuilder().withThrowable(t).build().getMessage();
                if (!call.isCanceled() && call == running) {
                    callback.onError(message);
                }
            }
        });
    }

    @Override
    public void onItemClicked(ContentItem item) {
        callback.navigateTo(DetailsActivity.class, item, true);
    }
}
