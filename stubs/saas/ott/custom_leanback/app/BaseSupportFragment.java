/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the base of the app's plain fragments. androidx.leanback.app.BaseSupportFragment has no public
 * constructor, so this hands on to BrandedSupportFragment, the public leanback fragment it builds
 * on; the app's fragments use no entrance transition of their own.
 */
package saas.ott.custom_leanback.app;

import androidx.leanback.app.BrandedSupportFragment;

/**
 * Leanback fragment base of the app's own screens (BaseFragment).
 */
public class BaseSupportFragment extends BrandedSupportFragment {
}
