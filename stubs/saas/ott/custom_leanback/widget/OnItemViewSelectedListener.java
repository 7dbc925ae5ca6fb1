/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the item selection listener.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback item selection listener.
 */
public interface OnItemViewSelectedListener extends androidx.leanback.widget.OnItemViewSelectedListener {
}
