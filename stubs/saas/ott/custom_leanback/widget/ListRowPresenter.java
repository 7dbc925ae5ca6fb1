/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the list row presenter. It honours the fork's RowPresenter.transitionsEnabled.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback list row presenter.
 */
public class ListRowPresenter extends androidx.leanback.widget.ListRowPresenter {

    /**
     * While {@link RowPresenter#transitionsEnabled} is false the row is always shown in its
     * after-entrance state.
     */
    @Override
    public void setEntranceTransitionState(androidx.leanback.widget.RowPresenter.ViewHolder holder, boolean afterEntrance) {
        super.setEntranceTransitionState(holder, afterEntrance || !RowPresenter.transitionsEnabled);
    }
}
