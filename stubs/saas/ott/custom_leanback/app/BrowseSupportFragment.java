/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the browse fragment, plus the fork's headers-transition hook.
 */
package saas.ott.custom_leanback.app;

/**
 * Leanback browse fragment. The fork adds {@link #onHeadersTransitionStop(boolean)}, which
 * subclasses override to react when the headers column has finished showing or hiding.
 */
public class BrowseSupportFragment extends androidx.leanback.app.BrowseSupportFragment {

    public BrowseSupportFragment() {
        setBrowseTransitionListener(new BrowseTransitionListener() {
            @Override
            public void onHeadersTransitionStop(boolean withHeaders) {
                BrowseSupportFragment.this.onHeadersTransitionStop(withHeaders);
            }
        });
    }

    /**
     * Called when a headers transition has ended; withHeaders is true when the headers column is
     * now shown. Does nothing here.
     */
    public void onHeadersTransitionStop(boolean withHeaders) {
    }
}
