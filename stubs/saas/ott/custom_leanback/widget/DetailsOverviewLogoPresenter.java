/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the logo presenter of a full-width details overview.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback details logo presenter.
 */
public class DetailsOverviewLogoPresenter extends androidx.leanback.widget.DetailsOverviewLogoPresenter {
}
