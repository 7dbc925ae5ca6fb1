/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the details fragment.
 */
package saas.ott.custom_leanback.app;

/**
 * Leanback details fragment.
 */
public class DetailsSupportFragment extends androidx.leanback.app.DetailsSupportFragment {
}
