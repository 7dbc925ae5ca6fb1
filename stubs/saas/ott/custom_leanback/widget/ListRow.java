/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the list row.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback list row: a header and the adapter of its items.
 */
public class ListRow extends androidx.leanback.widget.ListRow {

    public ListRow(androidx.leanback.widget.HeaderItem header, androidx.leanback.widget.ObjectAdapter adapter) {
        super(header, adapter);
    }
}
