/*
 * Builds a TV browse screen with a column of icon headers and shows a content fragment for
 * whichever header is selected. onActivityCreated sets the look, installs an empty row adapter and
 * registers RowFragmentFactory for PageRow items. The eight header rows are added 500 ms later
 * through the Handler, and then the entrance transition starts. onDestroyView drops that post if
 * it has not yet run. The factory and IconHeaderPresenter share the static fields selectedId and
 * showLabels. The factory keeps one category fragment per header, so switching headers reuses the
 * fragments it has already built.
 */
package com.alberia.bioscope.home.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import saas.ott.custom_leanback.app.BrowseSupportFragment;
import saas.ott.custom_leanback.widget.ArrayObjectAdapter;
import saas.ott.custom_leanback.widget.ListRowPresenter;
import saas.ott.custom_leanback.widget.PageRow;
import androidx.leanback.widget.Presenter;
import saas.ott.custom_leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.VerticalGridView;
import com.alberia.bioscope.R;
import com.alberia.bioscope.presenter.IconHeaderPresenter;
import com.alberia.bioscope.home.model.IconHeaderItem;
import com.alberia.bioscope.search.view.SearchActivity;

public class BrowseHomeFragment extends BrowseSupportFragment {

    /**
     * Holds only PageRow items. It is created empty in setupRows and filled by addHeaderItems
     * after the delay.
     */
    private ArrayObjectAdapter rowsAdapter;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private final Handler handler = new Handler();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // UI Setup
        setupUi();
        // Row Setup
        setupRows();
        // Every header row is a PageRow, so every header's main fragment comes from this factory.
        getMainFragmentRegistry().registerFragment(PageRow.class, new RowFragmentFactory());
    }

    private void setupUi() {
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);
        setBadgeDrawable(getActivity().getResources().getDrawable(R.drawable.logo_bioscope));
        setBrandColor(getResources().getColor(R.color.brand_color));
        showTitle(false);
        // Position 1 is where addHeaderItems places the home row; search sits at position 0.
        getHeadersSupportFragment().setSelectedPosition(1, true);
        // Returns a new IconHeaderPresenter for every item, whatever the item's type.
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                return new IconHeaderPresenter();
            }
        });
    }

    private void setupRows() {
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setAdapter(rowsAdapter);
        // The Handler posts to the looper of the thread that created it. The rows are added after
        // 500 ms, and the entrance transition starts only once they are in the adapter; a view
        // destroyed before then drops the post.
        handler.postDelayed(() -> {
            addHeaderItems();
            startEntranceTransition();
        }, 500);

    }

    /**
     * Header ids 0 to 7 match both the adapter positions and the ids that
     * RowFragmentFactory.createFragment branches on. Adding, removing or renumbering a row means
     * changing the matching branch there too.
     */
    private void addHeaderItems() {
        IconHeaderItem searchItem = new IconHeaderItem(0L, getString(R.string.menu_search), R.drawable.lb_ic_in_app_search);
        PageRow searchRow = new PageRow(searchItem);
        rowsAdapter.add(searchRow);

        IconHeaderItem homeItem = new IconHeaderItem(1L, getString(R.string.menu_home), R.drawable.icon_home);
        PageRow homeRow = new PageRow(homeItem);
        rowsAdapter.add(homeRow);

        IconHeaderItem liveTvItem = new IconHeaderItem(2L, getString(R.string.menu_live_tv), R.drawable.icon_live_tv);
        PageRow liveTvRow = new PageRow(liveTvItem);
        rowsAdapter.add(liveTvRow);

        IconHeaderItem sportItem = new IconHeaderItem(3L, getString(R.string.menu_sports), R.drawable.icon_sports);
        PageRow sportRow = new PageRow(sportItem);
        rowsAdapter.add(sportRow);

        IconHeaderItem movieItem = new IconHeaderItem(4L, getString(R.string.menu_movies), R.drawable.icon_movie);
        PageRow movieRow = new PageRow(movieItem);
        rowsAdapter.add(movieRow);

        IconHeaderItem dramaItem = new IconHeaderItem(5L, getString(R.string.menu_drama), R.drawable.icon_drama);
        PageRow dramaRow = new PageRow(dramaItem);
        rowsAdapter.add(dramaRow);

        IconHeaderItem tvShowItem = new IconHeaderItem(6L, getString(R.string.menu_tv_show), R.drawable.icon_tv_show);
        PageRow tvShowRow = new PageRow(tvShowItem);
        rowsAdapter.add(tvShowRow);

        IconHeaderItem settingItem = new IconHeaderItem(7L, getString(R.string.menu_setting), R.drawable.icon_settings);
        PageRow settingRow = new PageRow(settingItem);
        rowsAdapter.add(settingRow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Setting Margin programmatically for browse_container_dock
        FrameLayout dock = (FrameLayout) view.findViewById(R.id.browse_container_dock);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dock.getLayoutParams();
        Resources r = inflater.getContext().getResources();
        // Converts 92 dp to pixels and truncates toward zero. At density 2.0 this gives 184 px.
        int result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92, r.getDisplayMetrics());
        // Subtracts the library's rows top margin. If that resolved to 100 px at density 2.0,
        // topMargin would be 184 - 100 = 84.
        result += -r.getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top);
        layoutParams.topMargin = result;
        dock.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message on this handler, including the
        // delayed row insertion.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onHeadersTransitionStop(boolean headersTransitionStopped) {
        super.onHeadersTransitionStop(headersTransitionStopped);
        // showLabels is static, so this one write changes label visibility for every
        // IconHeaderPresenter instance.
        IconHeaderPresenter.showLabels = headersTransitionStopped;
        VerticalGridView verticalGridView = getHeadersSupportFragment().getVerticalGridView();
        verticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_HIGH_EDGE);
        // These are raw pixels, not dp: 95 px when the transition flag is true, 420 px when it is
        // false.
        int padding = headersTransitionStopped ? 95 : 420;
        verticalGridView.setPadding(padding, 0, 0, 0);
    }

    /**
     * Creates each category fragment on first request and keeps it in a field, so its rows survive
     * header switches. The settings row gets a new AccountInfoFragment on every request.
     */
    private class RowFragmentFactory extends FragmentFactory<Fragment> {
        private CategoryBrowseFragment homeFragment;
        private CategoryBrowseFragment liveTvFragment;
        private CategoryBrowseFragment sportFragment;
        private CategoryBrowseFragment movieFragment;
        private CategoryBrowseFragment dramaFragment;
        private CategoryBrowseFragment tvShowFragment;
        /**
         * Starts at the home id, so choosing search before any other row falls back to home.
         */
        private long lastRowId = 1L;


        @Override
        public Fragment createFragment(Object row) {
            long id = ((Row) row).getHeaderItem().getId();
            // Stores the raw id, which is 0 for search, before the remapping below.
            IconHeaderPresenter.selectedId = id;
            // Search opens SearchActivity and returns the fragment of the last non-search row. For
            // example, if the user was on sports (3), lastRowId is 3 and the sports fragment is
            // returned.
            if (id == 0L) {
                SearchActivity.start(getActivity());
                id = lastRowId;
            } else {
                lastRowId = id;
            }
            if (id == 1) {
                if(homeFragment == null) {
                    homeFragment = CategoryBrowseFragment.createInstance("CATEGORY_HOME");
                }
                return homeFragment;
            } else if (id == 2) {
                if(liveTvFragment == null) {
                    liveTvFragment = CategoryBrowseFragment.createInstance("CATEGORY_LIVE_CHANNEL");
                }
                return liveTvFragment;
            } else if (id == 3) {
                if(sportFragment == null) {
                    sportFragment = CategoryBrowseFragment.createInstance("CATEGORY_SPORT");
                }
                return sportFragment;
            } else if (id == 4) {
                if(movieFragment == null) {
                    movieFragment = CategoryBrowseFragment.createInstance("CATEGORY_MOVIE");
                }
                return movieFragment;
            } else if (id == 5) {
                if(dramaFragment == null) {
                    dramaFragment = CategoryBrowseFragment.createInstance("CATEGORY_DRAMA");
                }
                return dramaFragment;
            } else if (id == 6) {
                if(tvShowFragment == null) {
                    tvShowFragment = CategoryBrowseFragment.createInstance("CATEGORY_TV_SHOW");
                }
                return tvShowFragment;
            } else if (id == 7) {
                return AccountInfoFragment.newInstance(); // Settings
            } else {
                // Any header id outside 0 to 7 ends here.
                throw new IllegalArgumentException(String.format("Invalid row %s", row));
            }
        }
    }
}
