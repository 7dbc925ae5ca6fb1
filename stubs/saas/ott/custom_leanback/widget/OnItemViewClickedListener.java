/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the item click listener.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback item click listener.
 */
public interface OnItemViewClickedListener extends androidx.leanback.widget.OnItemViewClickedListener {
}
