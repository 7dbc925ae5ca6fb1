/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the row presenter base, plus the fork's global transitionsEnabled switch.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback row presenter base.
 */
public abstract class RowPresenter extends androidx.leanback.widget.RowPresenter {

    /**
     * Fork switch shared by every row presenter of the fork (ListRowPresenter,
     * FullWidthDetailsOverviewRowPresenter): when false their rows skip the entrance transition
     * and are shown at once. True by default, as in leanback.
     */
    public static boolean transitionsEnabled = true;
}
