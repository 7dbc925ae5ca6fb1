/*
 * Leanback header presenter for the side menu. Each bind reads the shared static selectedIndex and
 * the theme from AnalyticsTracker.source, so a change to either only shows after the entries are
 * bound again. An entry counts as selected when WidgetLoader.indexOf of its widget equals
 * selectedIndex; selected entries get the theme colour for their text and a visible bar.
 */
package presenters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Row;

import com.alberia.bioscope.R;

import loader.WidgetLoader;
import rf.AnalyticsTracker;
import saas.ott.custom_leanback.widget.RowHeaderPresenter;
import saas.ott.custom_leanback.widget.WidgetRow;
import saas.ott.smarttv.ui.splash.model.drawer.DynamicThemeRes;

/**
 * Entries of the home screen's side menu: the entry's name, with a bar and the theme colour on the
 * entry whose page is shown. Which page that is, and whether the menu is open, are kept statically
 * for every instance.
 */
public class WidgetPresenter extends RowHeaderPresenter {

    /**
     * True while the menu column is shown; kept up to date by the home screen.
     */
    public static boolean headersVisible;

    /**
     * Menu position of the page shown.
     */
    public static int selectedIndex = AnalyticsTracker.HOME_CATEGORY;

    /**
     * Forgets the menu state, as when the home screen starts anew.
     */
    public static void reset() {
        headersVisible = false;
        // Both fields go back to their starting values; headersVisible also starts false by
        // default.
        selectedIndex = AnalyticsTracker.HOME_CATEGORY;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_header, parent, false);
        return new RowHeaderPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(androidx.leanback.widget.Presenter.ViewHolder viewHolder, Object item) {
        View root = viewHolder.view;
        TextView label = root.findViewById(R.id.menu_label);
        View bar = root.findViewById(R.id.menu_bar);
        // Items that are not a Row get no header and so an empty label.
        HeaderItem header = item instanceof Row ? ((Row) item).getHeaderItem() : null;
        label.setText(header != null ? header.getName() : null);
        // Rows that are not a WidgetRow are never shown as selected.
        boolean selected = item instanceof WidgetRow
                && WidgetLoader.indexOf(((WidgetRow) item).getWidget()) == selectedIndex;
        label.setTextColor(selected ? themeColor(root) : ContextCompat.getColor(root.getContext(), R.color.menu_text));
        // The bar is coloured on every bind but only shown when selected; INVISIBLE rather than
        // GONE keeps its space, so labels do not shift as the selection moves.
        bar.setBackgroundColor(themeColor(root));
        bar.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onUnbindViewHolder(androidx.leanback.widget.Presenter.ViewHolder viewHolder) {
    }

    /**
     * Entries keep full opacity whatever their selection level.
     */
    @Override
    protected void onSelectLevelChanged(RowHeaderPresenter.ViewHolder holder) {
    }

    /**
     * The theme colour the backend sent ("#RRGGBB"), else the app's own.
     */
    private static int themeColor(View view) {
        // The theme is read anew on each call, so a colour the backend sends later is picked up on
        // the next bind.
        DynamicThemeRes theme = AnalyticsTracker.source.getHome();
        String color = theme != null && theme.getData() != null ? theme.getData().getThemeColor() : null;
        if (color != null) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // An unreadable colour falls back to the app's own.
            }
        }
        // Reached when no theme, no data or no colour is present, or when parsing failed.
        return ContextCompat.getColor(view.getContext(), R.color.menu_text_selected);
    }
}
