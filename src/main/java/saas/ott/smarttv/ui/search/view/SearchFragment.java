/*
 * Drives a leanback search screen. Each query change or submit, and one empty query at creation,
 * goes to a SearchPresenter with the stored token and fixed paging values. Results come back
 * through onResultsLoaded and replace the single row that the framework reads via
 * getResultsAdapter. Item clicks go to the presenter, which calls navigateTo. That either starts
 * the given activity or routes the item by type to details or the player, reporting the choice to
 * the host SearchActivity and to analytics. onCreate must create the adapter, presenter and store
 * before the first search, because these callbacks use them.
 */
package saas.ott.smarttv.ui.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alberia.bioscope.R;

import di.AnalyticsLogger;
import di.DeviceUtils;
import di.Logger;

import java.util.List;
import java.util.Objects;

import analytics.Analytics;
import analytics.AnalyticsEventMapper;
import types.ContentType;

import rh.SearchResultsCallback;
import rh.SearchView;

import saas.ott.custom_leanback.app.SearchSupportFragment;
import saas.ott.custom_leanback.widget.ArrayObjectAdapter;
import saas.ott.custom_leanback.widget.HeaderItem;
import saas.ott.custom_leanback.widget.ListRow;
import saas.ott.custom_leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import saas.ott.custom_leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import saas.ott.custom_leanback.widget.RowPresenter;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import saas.ott.smarttv.ui.splash.view.SplashActivity;
import sh.SearchPresenter;
import th.SearchDataSource;
import uh.SearchResultPresenter;
import zf.AppInstanceStore;
import zf.DeviceInfo;

/*
 * This class demonstrates how to do in-app search
 */
public class SearchFragment extends SearchSupportFragment implements SearchSupportFragment.SearchResultProvider, SearchResultsCallback {
    /**
     * Every search sends page size 20 and offset 0, both converted to strings.
     */
    private final int pageSize = 20;
    private final int pageOffset = 0;
    /**
     * "all" and searchFilter are passed as the last two arguments of every search call.
     */
    private final String defaultFilter = "all";
    private String searchFilter = "";
    /**
     * Created in onCreate; only its token is read, fetched again on each search.
     */
    private DeviceInfo sessionManager;

    private SearchView searchPresenter;
    private ArrayObjectAdapter rowsAdapter;

    private void handleItemClick(Presenter.ViewHolder itemViewHolder, Object o,
                                 RowPresenter.ViewHolder rowViewHolder, Row row) {
        // The cast needs every object in the result row to be a ContentItem, so the list given to
        // onResultsLoaded must hold ContentItem objects or a ClassCastException follows.
        searchPresenter.onItemClicked((ContentItem) o);
    }

    private void openItem(ContentItem item, boolean isFromSearch) {
        if (item == null) return;

        String contentType = item.getType();
        // Any type other than FEED and VOD_MULTIPART, including a null type, opens details; those two
        // go straight to the player.
        if (!(0 == (contentType != null ? contentType.compareTo(ContentType.FEED.name()) : -1)) && !ContentType.VOD_MULTIPART.name().equals(contentType)) {
            Log.d("SearchFragment", "content = [" + item + "]");
            reportItemSelected(item, "content");
            DetailsActivity.start(getContext(), item.getId(), item.getBongoId(), item.isPremium(), item.getSlug(), item.isTvod(), isFromSearch);
        } else {
            Log.d("SearchFragment", "channel = [" + item + "]");
            reportItemSelected(item, "live_tv");
            ContentType type = ContentType.CONTENT;
            // In this branch the type is FEED or VOD_MULTIPART and so non-null; VOD_MULTIPART
            // plays as an EPISODE and FEED as CONTENT.
            if (item.getType().contentEquals(ContentType.VOD_MULTIPART.toString())) {
                type = ContentType.EPISODE;
            }
            String bongoId = item.getBongoId();
            // An item without a bongo id throws NullPointerException before the player starts;
            // when reached through navigateTo, that catch prints the trace.
            Objects.requireNonNull(bongoId);
            PlayerActivity.launch(requireActivity(), bongoId, type, isFromSearch, item.isTvod());
        }
    }

    private void reportItemSelected(ContentItem item, String type) {
        // Passes "content" or "live_tv" plus the title to the host, which is assumed to be a
        // SearchActivity; this is skipped when the fragment is detached.
        if (getActivity() != null) ((SearchActivity) getActivity()).onSearchQueryChanged(type, item.getTitle());
        Analytics.INSTANCE.logEvent(AnalyticsEventMapper.toEvent(item));
    }

    /**
     * Runs the same search as onQueryTextSubmit and also logs a "search" analytics event with the query.
     */
    @Override
    public boolean onQueryTextChange(String newQuery) {
        searchPresenter.search(newQuery, sessionManager.getToken(), String.valueOf(pageSize), String.valueOf(pageOffset), defaultFilter, searchFilter);
        AnalyticsLogger.logEvent(requireActivity(), "search", newQuery);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchPresenter.search(query, sessionManager.getToken(), String.valueOf(pageSize), String.valueOf(pageOffset), defaultFilter, searchFilter);
        return true;
    }

    public void showErrorToast(String errorText) {
        if (getActivity() != null) {
            // Catches failures from requireContext or the toast, for example if the fragment
            // detaches between the check and the call.
            try {
                if (errorText != null) {
                    DeviceUtils.showToast(requireContext(), errorText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        searchPresenter = new SearchPresenter(this, new SearchDataSource());
        sessionManager = new AppInstanceStore(getContext());
        setSearchResultProvider(this);
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            handleItemClick(itemViewHolder, item, rowViewHolder, (Row) row);
        });
        // The empty query fills the results before the user types anything.
        searchPresenter.search("", sessionManager.getToken(), String.valueOf(pageSize), String.valueOf(pageOffset), defaultFilter, searchFilter);
    }

    @Override
    public void onSearchError(String message) {
        // A null message falls back to the generic some_error string resource.
        showErrorToast(message == null ? requireContext().getResources().getString(R.string.some_error) : message);
        Logger.debug("SearchFragment", "onError() called with: message = [" + message + "]");
    }

    @Override
    public void onResultsLoaded(List data) {
        // Each load clears the adapter and adds exactly one ListRow with an empty header, so
        // earlier results never stack; an empty list gives one empty row.
        rowsAdapter.clear();
        ArrayObjectAdapter itemPresenter = new ArrayObjectAdapter(new SearchResultPresenter());
        itemPresenter.addAll(0, data);

        HeaderItem header = new HeaderItem("");
        rowsAdapter.add(new ListRow(header, itemPresenter));
    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return rowsAdapter;
    }

    @Override
    public void navigateTo(Class klass, ContentItem item, boolean isFromSearch) {
        try {
            Intent intent = new Intent(getContext(), klass);
            // The extras only matter when SplashActivity is started; for any other class the
            // intent is dropped, and openItem routes the item itself, returning early on null.
            if (item != null) {
                intent.putExtra("BONGO_ID", item.getBongoId());
                intent.putExtra("KEY_IS_FROM_SEARCH", isFromSearch);
                AnalyticsLogger.logEvent(requireActivity(), "content", item.getTitle());
            }
            if (klass == SplashActivity.class) {
                startActivity(intent);
            } else {
                openItem(item, isFromSearch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
