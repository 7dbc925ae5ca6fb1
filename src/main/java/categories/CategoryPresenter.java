package categories;

import java.util.List;

import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.Widget;

/**
 * Loads one home page and turns its widgets into rows of the view.
 */
public interface CategoryPresenter {

    /**
     * Loads the page at the given position of the home menu.
     */
    void loadCategory(int categoryId);

    /**
     * The widgets of a page that become rows, in page order.
     */
    List<Widget> buildRows(List<Widget> widgets);

    /**
     * Adds the given rows to the view; rows whose contents are not in the page are fetched and
     * inserted in their place when they arrive.
     */
    void showRows(List<Widget> rows);

    /**
     * Where the row with the given slug goes among the rows shown, or null when the slug is not
     * one of this page's rows.
     */
    Integer findPosition(String slug);

    /**
     * Looks up the content with the given id (a card of the row with slug action) before the view
     * opens it.
     */
    void loadContent(String id, ContentItem content, String action);
}
