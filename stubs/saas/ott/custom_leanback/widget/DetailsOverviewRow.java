/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the details overview row.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback details overview row, holding the item shown.
 */
public class DetailsOverviewRow extends androidx.leanback.widget.DetailsOverviewRow {

    public DetailsOverviewRow(Object item) {
        super(item);
    }
}
