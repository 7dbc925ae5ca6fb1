/*
 * Gson model of the theme answer: an outer wrapper whose data object carries the theme name, its
 * colour and the drawer menu entries.
 */
package saas.ott.smarttv.ui.splash.model.drawer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The theme and side menu the backend sends for this app.
 */
public class DynamicThemeRes {

    /**
     * Null when the answer has no data key, and toString then prints data=null.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DynamicThemeRes{data=" + data + '}';
    }

    public static class Data {
        @SerializedName("theme")
        private String theme;
        @SerializedName("themeColor")
        private String themeColor;
        @SerializedName("menu")
        private List<DrawerMenu> menu;

        public String getTheme() {
            return theme;
        }

        public String getThemeColor() {
            return themeColor;
        }

        public List<DrawerMenu> getMenu() {
            return menu;
        }

        @Override
        public String toString() {
            // Prints the menu only by its size, 0 when it is absent, so long entry lists never
            // fill a log line.
            return "Data{theme=" + theme + ", themeColor=" + themeColor + ", menu=" + (menu == null ? 0 : menu.size()) + '}';
        }
    }
}
