/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the presenter selector base.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback presenter selector base.
 */
public abstract class PresenterSelector extends androidx.leanback.widget.PresenterSelector {
}
