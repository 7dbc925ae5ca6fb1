/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the search fragment.
 */
package saas.ott.custom_leanback.app;

/**
 * Leanback search fragment.
 */
public class SearchSupportFragment extends androidx.leanback.app.SearchSupportFragment {
}
