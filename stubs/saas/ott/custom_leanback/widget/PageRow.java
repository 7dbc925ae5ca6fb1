/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the page row, whose page a browse fragment's fragment factory makes.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback page row.
 */
public class PageRow extends androidx.leanback.widget.PageRow {

    public PageRow(androidx.leanback.widget.HeaderItem headerItem) {
        super(headerItem);
    }
}
