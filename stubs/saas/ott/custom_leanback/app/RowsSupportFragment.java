/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the rows fragment. It also tells its ArrayObjectAdapter which item each row has selected, for
 * the fork's ArrayObjectAdapter.getSelectedItem(row).
 */
package saas.ott.custom_leanback.app;

import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import saas.ott.custom_leanback.widget.ArrayObjectAdapter;

/**
 * Leanback rows fragment.
 */
public class RowsSupportFragment extends androidx.leanback.app.RowsSupportFragment {

    /**
     * Sets the selection listener. Before it is called, the row's selected item is recorded in
     * the rows adapter when that is the fork's ArrayObjectAdapter.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setOnItemViewSelectedListener(final BaseOnItemViewSelectedListener listener) {
        if (listener == null) {
            super.setOnItemViewSelectedListener(null);
            return;
        }
        super.setOnItemViewSelectedListener(new BaseOnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                       RowPresenter.ViewHolder rowViewHolder, Object row) {
                if (getAdapter() instanceof ArrayObjectAdapter) {
                    ((ArrayObjectAdapter) getAdapter()).setSelectedItem(row, item);
                }
                listener.onItemSelected(itemViewHolder, item, rowViewHolder, row);
            }
        });
    }
}
