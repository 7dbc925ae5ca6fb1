/*
 * Shows the home browse screen as a leanback browse fragment with one WidgetRow per widget that
 * WidgetLoader returns. MenuPageFactory is registered to build the page for each WidgetRow.
 * onViewCreated drives setup in order: the shared enable flag, UI settings, then the adapter and
 * its rows, then a delayed entrance transition. Header visibility changes are written to the
 * static WidgetPresenter.headersVisible, which HomeActivity reads on back, and they also shift the
 * header grid's left padding. updateMenuColor and selectDefaultRow let other code refresh the
 * header rows and reselect the second header.
 */
package saas.ott.smarttv.ui.home.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.alberia.bioscope.R;

import java.util.ArrayList;

import listeners.ContentListener;

import saas.ott.smarttv.ui.home.model.Widget;

import loader.WidgetLoader;

import presenters.WidgetPresenter;

import rf.AnalyticsTracker;

import saas.ott.custom_leanback.app.BrowseSupportFragment;
import saas.ott.custom_leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import saas.ott.custom_leanback.widget.ListRowPresenter;
import saas.ott.custom_leanback.widget.PresenterSelector;
import androidx.leanback.widget.VerticalGridView;
import saas.ott.custom_leanback.widget.WidgetRow;
import saas.ott.smarttv.MainApplication;

import common.MenuPageFactory;

import di.DeviceUtils;

public class HomeFragment extends BrowseSupportFragment implements ContentListener {
    /**
     * Created in setupAdapter and null before onViewCreated, which is why updateMenuColor checks
     * it.
     */
    private ArrayObjectAdapter rowsAdapter;

    //loading rows.
    private void loadRows() {
        // Loads only into an empty adapter, so a second call keeps the existing rows. A null
        // widget list leaves the adapter empty.
        if (rowsAdapter.size() <= 0) {
            //getting widgets.
            ArrayList<Widget> widgetList = WidgetLoader.load(requireContext(), AnalyticsTracker.source.getHome());
            if (widgetList != null) {
                for (Widget widget : widgetList) {
                    //row for the widget.
                    WidgetRow widgetRow = new WidgetRow(widget);
                    rowsAdapter.add(widgetRow);
                }
            }
        }

    }


    private void setupAdapter() {
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setAdapter(rowsAdapter);
        loadRows();
        //delayed so the rows are added first.
        new Handler().postDelayed(this::startEntranceTransition, 500);
    }

    /**
     * The slug is stored in the arguments under the key "id".
     */
    public static HomeFragment newInstance(String pageSlug) {
        Bundle bundle = new Bundle();
        bundle.putString("id", pageSlug);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupUi() {
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);
        setBadgeDrawable(getActivity().getResources().getDrawable(R.drawable.ic_logo_horizontal));
        showTitle(false);

        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                // Every header item gets a fresh WidgetPresenter, whatever the item is.
                return new WidgetPresenter();
            }
        });

        // onViewCreated sets MainApplication.isEnabled to true just before calling this, so on
        // that path the header at position 1 is selected with a smooth scroll.
        if (MainApplication.isEnabled) {
            getHeadersSupportFragment().setSelectedPosition(1, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout browseFrame = v.findViewById(R.id.browse_container_dock);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) browseFrame.getLayoutParams();
        Resources res = inflater.getContext().getResources();
        // Cancels the leanback default rows top margin and adds 92 dp instead. For example, with a
        // 100 px default margin and density 1.5, the result is -100 + 138 = 38 px.
        int topMargin = -res.getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top)
                + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92,
                res.getDisplayMetrics());

        lp.topMargin = topMargin;
        browseFrame.setLayoutParams(lp);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigation-bar background is applied to the header grid again on every resume.
        getHeadersSupportFragment().getVerticalGridView().setBackground(ContextCompat.getDrawable(getActivity(),
                R.drawable.bg_navigation_bar));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before setupUi, which reads it to choose the initial header selection.
        MainApplication.isEnabled = true;

        //setup ui:
        setupUi();

        //adapter setup:
        setupAdapter();

        //register handler for widget rows:
        getMainFragmentRegistry().registerFragment(WidgetRow.class, new MenuPageFactory(getContext(), this, this));

    }


    @Override
    public void onHeadersTransitionStop(boolean headersVisible) {
        super.onHeadersTransitionStop(headersVisible);
        WidgetPresenter.headersVisible = headersVisible;

        VerticalGridView verticalGridView = getHeadersSupportFragment().getVerticalGridView();

        verticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_HIGH_EDGE);
        // Padding is chosen case by case: 30 px while headers are visible. When they are hidden it
        // is 270 for "1280x720", 850 for "3840x2160" and 420 for any other resolution string. Only
        // the left side is padded, and top, right and bottom are reset to 0.
        int leftPadding = 420;
        if (headersVisible) {
            leftPadding = 30;
        } else if ("1280x720".equalsIgnoreCase(DeviceUtils.getResolution(getActivity()))) {
            leftPadding = 270; //720p.
        } else if ("3840x2160".equalsIgnoreCase(DeviceUtils.getResolution(getActivity()))) {
            leftPadding = 850; //4k support.
        }
        verticalGridView.setPadding(leftPadding, 0, 0, 0);
    }


    /**
     * Nothing happens before the adapter exists or when prevIndex is 0. The range is passed lowest
     * index first, and currentIndex 0 becomes 1. For example, (5, 2) gives notifyItemRangeChanged(2, 5)
     * and (3, 0) gives notifyItemRangeChanged(1, 3).
     */
    public void updateMenuColor(int prevIndex, int currentIndex) {
        if (rowsAdapter != null && prevIndex != 0) {
            if (currentIndex == 0) {
                currentIndex = 1;
            }

            if (prevIndex < currentIndex) {
                rowsAdapter.notifyItemRangeChanged(prevIndex, currentIndex, "UPDATE_MENU_COLOR");

            } else {
                rowsAdapter.notifyItemRangeChanged(currentIndex, prevIndex, "UPDATE_MENU_COLOR");
            }
        }
    }

    public void selectDefaultRow() {
        // Selects header position 1 with a smooth scroll, the same choice setupUi makes on first
        // setup.
        getHeadersSupportFragment().setSelectedPosition(1, true);
    }

}
