/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the array adapter, plus the fork's getSelectedItem(row).
 */
package saas.ott.custom_leanback.widget;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Leanback array adapter. As the rows adapter of the fork's RowsSupportFragment it also knows
 * the item selected in each of its rows.
 */
public class ArrayObjectAdapter extends androidx.leanback.widget.ArrayObjectAdapter {

    /**
     * Last selected item per row; rows are held weakly, so removed rows drop out.
     */
    private final Map<Object, Object> selectedItems = new WeakHashMap<>();

    public ArrayObjectAdapter(androidx.leanback.widget.Presenter presenter) {
        super(presenter);
    }

    public ArrayObjectAdapter(androidx.leanback.widget.PresenterSelector presenterSelector) {
        super(presenterSelector);
    }

    /**
     * The item last selected in the given row, or null when nothing in it has been selected.
     */
    public Object getSelectedItem(androidx.leanback.widget.Row row) {
        return selectedItems.get(row);
    }

    /**
     * Records the item selected in a row; called by the fork's RowsSupportFragment.
     */
    public void setSelectedItem(Object row, Object item) {
        if (row != null) {
            selectedItems.put(row, item);
        }
    }
}
