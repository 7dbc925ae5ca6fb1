/*
 * Keeps one shared, lock-guarded menu list that load rebuilds and that get and indexOf read, so
 * positions always refer to the menu built last. load hands back a copy, so callers can change
 * their list without touching the shared one, though the entries inside are the same objects.
 * indexOf compares by identity, so it finds only entries of the last build.
 */
package loader;

import android.content.Context;

import com.alberia.bioscope.R;

import java.util.ArrayList;
import java.util.List;

import saas.ott.smarttv.ui.home.model.Widget;
import saas.ott.smarttv.ui.splash.model.drawer.DrawerMenu;
import saas.ott.smarttv.ui.splash.model.drawer.DynamicThemeRes;

/**
 * Builds the home screen's side menu from the theme the backend sent: search first, then the
 * backend's pages in the order sent, then settings. Each entry is a widget whose slug is the page
 * slug and whose type tells search, page and settings apart. The last menu built is kept, so a
 * menu position can be turned back into its entry.
 */
public final class WidgetLoader {

    public static final String TYPE_SEARCH = "MENU_SEARCH";
    public static final String TYPE_PAGE = "MENU_PAGE";
    public static final String TYPE_SETTINGS = "MENU_SETTINGS";

    private static final String SLUG_SEARCH = "search";
    private static final String SLUG_SETTINGS = "settings";

    private static final ArrayList<Widget> menu = new ArrayList<>();

    private WidgetLoader() {
    }

    /**
     * The menu of the given theme, or null when no theme has been loaded. Backend entries without
     * a page slug, and backend entries for search or settings (added here anyway), are left out.
     */
    public static ArrayList<Widget> load(Context context, DynamicThemeRes theme) {
        synchronized (menu) {
            // The old menu is dropped first, so a null theme leaves it empty and get then returns
            // null for every position.
            menu.clear();
            if (theme == null) {
                return null;
            }
            menu.add(entry(SLUG_SEARCH, context.getString(R.string.menu_search), TYPE_SEARCH));
            List<DrawerMenu> pages = theme.getData() != null ? theme.getData().getMenu() : null;
            if (pages != null) {
                for (DrawerMenu page : pages) {
                    String slug = page != null ? page.getPageSlug() : null;
                    // Example: pages home, Search, movies and an empty slug give search, home,
                    // movies and settings at positions 0 to 3.
                    if (slug == null || slug.isEmpty() || SLUG_SEARCH.equalsIgnoreCase(slug)
                            || SLUG_SETTINGS.equalsIgnoreCase(slug)) {
                        continue;
                    }
                    // page is non-null here, because a null page gives a null slug and is skipped
                    // above.
                    menu.add(entry(slug, page.getLocalizedName(), TYPE_PAGE));
                }
            }
            menu.add(entry(SLUG_SETTINGS, context.getString(R.string.menu_setting), TYPE_SETTINGS));
            return new ArrayList<>(menu);
        }
    }

    /**
     * The menu entry at the given position, or null when there is none.
     */
    public static Widget get(int position) {
        synchronized (menu) {
            return position >= 0 && position < menu.size() ? menu.get(position) : null;
        }
    }

    /**
     * The position of the given entry in the menu, or -1.
     */
    public static int indexOf(Widget widget) {
        synchronized (menu) {
            for (int i = 0; i < menu.size(); i++) {
                if (menu.get(i) == widget) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Forgets the menu built last.
     */
    public static void clear() {
        synchronized (menu) {
            menu.clear();
        }
    }

    private static Widget entry(String slug, String name, String type) {
        // The slug fills the first and third constructor arguments and the name the second; the
        // last six are null.
        return new Widget(slug, name, slug, type, null, null, null, null, null);
    }
}
