/*
 * The browse fragment calls createFragment with each chosen menu row. The factory records the
 * previous and new positions, publishes the new one in WidgetPresenter.selectedIndex and returns a
 * page. Work that touches the menu is posted to the main handler so it runs after the menu's own
 * selection handling, and each posted task first checks that host is still added. Category pages
 * are cached in pages, keyed by menu index, for the factory's lifetime.
 */
package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import listeners.ContentListener;
import loader.WidgetLoader;
import presenters.WidgetPresenter;
import rf.AnalyticsTracker;
import saas.ott.custom_leanback.app.BrowseSupportFragment;
import saas.ott.custom_leanback.widget.WidgetRow;
import saas.ott.smarttv.ui.home.model.Widget;
import saas.ott.smarttv.ui.home.view.category.CategoryFragment;
import saas.ott.smarttv.ui.home.view.settings.SettingFragment;
import saas.ott.smarttv.ui.search.view.SearchActivity;

/**
 * Makes the page of each entry of the home menu. A page keeps its fragment, so returning to an
 * entry shows its rows again without reloading; settings are made anew each time. Search is no
 * page: it opens the search screen and the menu goes back to home. The menu is told each time the
 * page shown moves, so it can mark the new one.
 */
public class MenuPageFactory extends BrowseSupportFragment.FragmentFactory<Fragment> {

    private final Context context;
    private final Fragment host;
    private final ContentListener listener;
    /**
     * Keyed by the index WidgetLoader.indexOf returns. Entries are never removed, so each category
     * page lives as long as this factory.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Menu position chosen last (0 for search).
     */
    private int lastIndex = AnalyticsTracker.HOME_CATEGORY;

    /**
     * host is the home screen holding the menu; listener is told when the page shown moves.
     */
    public MenuPageFactory(Context context, Fragment host, ContentListener listener) {
        this.context = context;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public Fragment createFragment(Object row) {
        Widget widget = ((WidgetRow) row).getWidget();
        int index = WidgetLoader.indexOf(widget);
        // prevIndex is saved before lastIndex moves, so the menu can redraw both the old and the
        // new entry.
        int prevIndex = lastIndex;
        lastIndex = index;
        if (WidgetLoader.TYPE_SEARCH.equals(widget.getWidgetType())) {
            SearchActivity.start(context);
            // The menu marks home and then moves there, once this selection is done.
            WidgetPresenter.selectedIndex = AnalyticsTracker.HOME_CATEGORY;
            markSelection(prevIndex, index);
            // Posted after markSelection on the same handler, so the marks are redrawn before the
            // menu moves back to the default row.
            handler.post(() -> {
                if (host.isAdded()) {
                    listener.selectDefaultRow();
                }
            });
            // The home page is returned, made if needed, so the browse fragment still gets a page
            // while the search screen opens.
            return page(AnalyticsTracker.HOME_CATEGORY);
        }
        WidgetPresenter.selectedIndex = index;
        markSelection(prevIndex, index);
        if (WidgetLoader.TYPE_SETTINGS.equals(widget.getWidgetType())) {
            // Settings are never stored in pages, so each visit builds a fresh SettingFragment.
            return SettingFragment.newInstance();
        }
        return page(index);
    }

    /**
     * Redraws the menu entries that gained or lost the mark, after the menu's own selection
     * handling has finished.
     */
    private void markSelection(final int prevIndex, final int index) {
        handler.post(() -> {
            // A task that runs after the home screen was removed does nothing, so the listener is
            // never called for a detached screen.
            if (host.isAdded()) {
                listener.updateMenuColor(prevIndex, index);
            }
        });
    }

    /**
     * The rows page of the menu entry at the given position, made on first use.
     */
    private Fragment page(int index) {
        Fragment page = pages.get(index);
        if (page == null) {
            page = CategoryFragment.Companion.newInstance(context, index, listener);
            pages.put(index, page);
        }
        return page;
    }
}
