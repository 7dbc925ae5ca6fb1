/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the row header presenter.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback row header presenter.
 */
public class RowHeaderPresenter extends androidx.leanback.widget.RowHeaderPresenter {
}
