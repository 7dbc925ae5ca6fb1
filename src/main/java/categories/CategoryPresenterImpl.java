/*
 * Drives a CategoryView for one home page. loadCategory resolves the page slug and hands the
 * fetched page to the view, buildRows keeps its banners and rails, and showRows adds each row,
 * fetching empty rails separately. The list order records every row's slug in the order showRows
 * met them, while shown collects only those that reached the view, at once or after a fetch.
 * findPosition combines the two, so a late rail lands after the shown rows that precede it in page
 * order, whatever order answers return in. loadContent checks a clicked content through the
 * repository before the view opens it.
 */
package categories;

import android.util.Log;

import com.alberia.bioscope.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import loader.WidgetLoader;
import repository.PageRepository;
import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.PageResponse;
import saas.ott.smarttv.ui.home.model.Source;
import saas.ott.smarttv.ui.home.model.Widget;

/**
 * Loads a home page through the repository and shows its banner and rail widgets as rows. A rail
 * that came without its contents is fetched on its own and inserted where it belongs in page
 * order, whatever order the answers arrive in.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private static final String TAG = "CategoryPresenterImpl";

    /**
     * Contents fetched for a rail; a rail this full ends with a "view all" card.
     */
    private static final int ROW_LIMIT = 20;

    /**
     * Compared for an exact match with the uppercased widget type, so banner_selector in any case
     * also counts.
     */
    private static final String TYPE_BANNER = "BANNER_SELECTOR";
    /**
     * RAIL_SELECTOR and its LANDSCAPE and PORTRAIT forms.
     */
    private static final String TYPE_RAIL = "RAIL_SELECTOR";

    private final CategoryView view;
    private final PageRepository repository;

    /**
     * Slugs of the page's rows in page order, and the ones of them the view shows.
     */
    private final List<String> order = new ArrayList<>();
    /**
     * Only grows. A rail whose fetch fails or comes back empty never enters it, so findPosition
     * never counts it.
     */
    private final Set<String> shown = new HashSet<>();

    public CategoryPresenterImpl(CategoryView view, PageRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadCategory(int categoryId) {
        Widget entry = WidgetLoader.get(categoryId);
        String pageSlug = entry != null ? entry.getSlug() : null;
        Log.d(TAG, "loadCategory() called with: categoryId = " + categoryId + ", page = " + pageSlug);
        // A missing menu entry, or an entry without a slug, ends the load here with the generic
        // error and no request.
        if (pageSlug == null) {
            view.removeSpinner();
            view.showError(MainApplication.getInstance().getString(R.string.some_error), null);
            return;
        }
        repository.getPage(pageSlug, new PageRepository.ResultCallback<PageResponse>() {
            @Override
            public void onSuccess(PageResponse data) {
                // On success the view gets the page before the spinner goes; on failure the
                // spinner goes first, then the error.
                view.onGetPageData(data);
                view.removeSpinner();
            }

            @Override
            public void onFailure(String message, Integer statusCode) {
                view.removeSpinner();
                view.showError(message, statusCode);
            }
        });
    }

    @Override
    public List<Widget> buildRows(List<Widget> widgets) {
        List<Widget> rows = new ArrayList<>();
        // A null list yields an empty list. Null widgets and widgets of other types are dropped,
        // and the rest keep page order: for example [BANNER_SELECTOR, PLAYER,
        // rail_selector_portrait] gives the first and third.
        if (widgets != null) {
            for (Widget widget : widgets) {
                if (widget != null && (isBanner(widget) || isRail(widget))) {
                    rows.add(widget);
                }
            }
        }
        return rows;
    }

    @Override
    public void showRows(List<Widget> rows) {
        for (Widget widget : rows) {
            String slug = widget.getSlug();
            // A row's slug is recorded before its fetch starts. findPosition only looks at slugs
            // before a row, so a lazy answer can be placed even while later rows are still being
            // added.
            order.add(slug);
            Source source = widget.getSource();
            List<ContentItem> contents = source != null ? source.getContents() : null;
            // Analytics name of the row: the analytics widget name when present, otherwise the
            // widget's own name.
            String widgetName = widget.getAnalytics() != null && widget.getAnalytics().getWidgetName() != null
                    ? widget.getAnalytics().getWidgetName() : widget.getName();
            // A row with contents is shown at once, as banners or as content cards. An empty rail
            // with a slug is fetched. An empty banner, or an empty rail without a slug, is left
            // out and never counted by findPosition.
            if (contents != null && !contents.isEmpty()) {
                shown.add(slug);
                if (isBanner(widget)) {
                    // The contents are copied into a new ArrayList, the type the view methods
                    // take.
                    view.addSimpleRow(slug, widget.getName(), widgetName, new ArrayList<>(contents));
                } else {
                    view.addContentRow(slug, widget.getName(), widgetName, new ArrayList<>(contents));
                }
            } else if (isRail(widget) && slug != null) {
                fetchRow(slug, widget.getName(), widgetName);
            }
        }
    }

    @Override
    public Integer findPosition(String slug) {
        // Only shown rows before this one count. With order [a, b, c, d] and shown {a, c}, b gets
        // 1 and d gets 2, and an unknown slug gets null. indexOf finds the first match, so a
        // repeated slug takes its first place.
        int index = order.indexOf(slug);
        if (index < 0) {
            return null;
        }
        int position = 0;
        for (int i = 0; i < index; i++) {
            if (shown.contains(order.get(i))) {
                position++;
            }
        }
        return position;
    }

    /**
     * A content that cannot be found opens nothing (the view tells the user); other failures are
     * shown as errors.
     */
    @Override
    public void loadContent(String id, final ContentItem content, final String action) {
        repository.getContent(id, new PageRepository.ResultCallback<ContentDetails>() {
            @Override
            public void onSuccess(ContentDetails data) {
                // A successful answer without data or without an id counts as not found and passes
                // null, as a 404 does.
                view.onItemClicked(data != null && data.getId() != null ? content : null, action);
            }

            @Override
            public void onFailure(String message, Integer statusCode) {
                if (statusCode != null && statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    view.onItemClicked(null, action);
                } else {
                    view.showError(message, statusCode);
                }
            }
        });
    }

    private void fetchRow(final String slug, final String title, final String widgetName) {
        repository.getWidgetContents(slug, ROW_LIMIT, new PageRepository.ResultCallback<List<ContentItem>>() {
            @Override
            public void onSuccess(List<ContentItem> items) {
                // An empty or missing answer shows nothing and leaves the slug out of shown.
                if (items == null || items.isEmpty()) {
                    return;
                }
                view.showContentLazy(slug, title, widgetName, new ArrayList<>(items));
                // Added after the view has inserted the row. The row's own position does not
                // depend on it, since findPosition counts only earlier slugs.
                shown.add(slug);
            }

            @Override
            public void onFailure(String message, Integer statusCode) {
                // The row stays out of the page; the rest of the page is still usable.
                Log.d(TAG, "row " + slug + " not loaded: " + message);
            }
        });
    }

    private static boolean isBanner(Widget widget) {
        return TYPE_BANNER.equals(type(widget));
    }

    private static boolean isRail(Widget widget) {
        String type = type(widget);
        // startsWith on the uppercased type, so any type that begins with rail_selector, in any
        // case, qualifies.
        return type != null && type.startsWith(TYPE_RAIL);
    }

    private static String type(Widget widget) {
        // Locale.ROOT keeps uppercasing independent of the device language. A null type gives
        // null, which matches neither banner nor rail.
        return widget.getWidgetType() != null ? widget.getWidgetType().toUpperCase(Locale.ROOT) : null;
    }
}
