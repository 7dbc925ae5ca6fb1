/*
 * Receives the presenter's calls for one page: the page data, rows appended in page order or
 * inserted later, the result of a content lookup, the end of loading and errors. Rows are
 * identified by their slug.
 */
package categories;

import java.util.ArrayList;

import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.PageResponse;

/**
 * The rows screen of one home page, as its presenter drives it. In the row calls, action is the
 * widget's slug, title its name and id (widgetName) the name analytics reports for it.
 */
public interface CategoryView {

    /**
     * The page's widgets arrived.
     */
    void onGetPageData(PageResponse data);

    /**
     * Appends a row of content cards.
     */
    void addContentRow(String action, String title, String id, ArrayList<ContentItem> items);

    /**
     * Appends a row of banners.
     */
    void addSimpleRow(String action, String title, String widgetName, ArrayList<ContentItem> items);

    /**
     * Inserts a row of content cards that arrived later, at the position the presenter gives for
     * its slug.
     */
    void showContentLazy(String action, String title, String id, ArrayList<ContentItem> items);

    /**
     * A content looked up for a clicked card is ready to open; null when it cannot be opened.
     */
    void onItemClicked(ContentItem item, String action);

    /**
     * The page has loaded (or failed): the loading indicator goes.
     */
    void removeSpinner();

    /**
     * statusCode is null when no HTTP status applies, as when the page has no slug to request.
     */
    void showError(String message, Integer statusCode);
}
