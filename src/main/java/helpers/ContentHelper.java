/*
 * Static checks over contents and widgets that decide how an item may be opened and which widgets
 * hold contents to pick. Only isSubscribed looks beyond its argument: it reads the subscription
 * flag from stored app state through a new AppInstanceStore on each call. A null argument always
 * gives false.
 */
package helpers;

import java.util.Locale;

import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.Widget;
import zf.AppInstanceStore;

/**
 * Rules about contents and widgets: how a content is paid for, whether the user may open it, and
 * which widgets hold selectable contents.
 */
public final class ContentHelper {

    private ContentHelper() {
    }

    /** True for a content sold one by one (pay per view). */
    public static boolean isPayPerView(ContentItem item) {
        return item != null && item.isTvod();
    }

    /**
     * True when the user may watch the content on their subscription: a free content, or a
     * premium one with an active subscription.
     */
    public static boolean isSubscribed(ContentItem item) {
        if (item == null) {
            return false;
        }
        // A free content passes without touching the store. Example: a premium item with an
        // inactive subscription gives false.
        return !item.isPremium() || new AppInstanceStore(MainApplication.getInstance()).isSubscriptionActive();
    }

    /** True for a widget with a type and a source to take contents from. */
    public static boolean isValidWidget(Widget widget) {
        return widget != null && widget.getWidgetType() != null && !widget.getWidgetType().isEmpty()
                && widget.getSource() != null;
    }

    /** True for a selector widget (a rail or banner of contents to pick from). */
    public static boolean isSelectorWidget(Widget widget) {
        // Upper-casing with Locale.ROOT keeps the match independent of the device language, so
        // "content_selector" matches as well as "SELECTOR".
        return widget != null && widget.getWidgetType() != null
                && widget.getWidgetType().toUpperCase(Locale.ROOT).contains("SELECTOR");
    }
}
