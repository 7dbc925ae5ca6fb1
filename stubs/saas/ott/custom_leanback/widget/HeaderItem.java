/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the row header item.
 */
package saas.ott.custom_leanback.widget;

/**
 * Leanback header item: an id and a name.
 */
public class HeaderItem extends androidx.leanback.widget.HeaderItem {

    public HeaderItem(String name) {
        super(name);
    }

    public HeaderItem(long id, String name) {
        super(id, name);
    }
}
