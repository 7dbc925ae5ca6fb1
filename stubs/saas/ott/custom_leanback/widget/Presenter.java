/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the item presenter base.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback presenter base.
 */
public abstract class Presenter extends androidx.leanback.widget.Presenter {
}
