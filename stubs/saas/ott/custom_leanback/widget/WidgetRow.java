/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the fork's page row for one home widget. Its header shows the widget's name; the browse
 * fragment's factory registered for WidgetRow makes the page from getWidget().
 */
package saas.ott.custom_leanback.widget;

import saas.ott.smarttv.ui.home.model.Widget;

/**
 * Page row of one home-menu widget.
 */
public class WidgetRow extends PageRow {

    private final Widget widget;

    public WidgetRow(Widget widget) {
        super(new HeaderItem(widget.getName()));
        this.widget = widget;
    }

    public Widget getWidget() {
        return widget;
    }
}
