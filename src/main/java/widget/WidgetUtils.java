/*
 * Decides whether a page widget has a row in the player's overlay by upper-casing its type in the
 * root locale and looking it up in a fixed set.
 */
package widget;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import saas.ott.smarttv.ui.home.model.Widget;

/**
 * Which page widgets the player's overlay can show.
 */
public final class WidgetUtils {

    /** Widget types the player's overlay has rows for. */
    private static final Set<String> SUPPORTED_TYPES = new HashSet<>(Arrays.asList(
            "RAIL_SELECTOR", "RAIL_SELECTOR_LANDSCAPE", "RAIL_SELECTOR_PORTRAIT", "BANNER_SELECTOR"));

    private WidgetUtils() {
    }

    /** True for a widget of a supported type (case does not matter). */
    public static boolean isSupported(Widget widget) {
        // Null widgets and null types are rejected first; for example "rail_selector" becomes
        // "RAIL_SELECTOR" and matches.
        return widget != null && widget.getWidgetType() != null
                && SUPPORTED_TYPES.contains(widget.getWidgetType().toUpperCase(Locale.ROOT));
    }
}
