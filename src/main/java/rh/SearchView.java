/*
 * Implemented by the search presenter; paging and filter values are all passed as strings.
 */
package rh;

import saas.ott.smarttv.ui.home.model.ContentItem;

/**
 * What the search screen asks of its presenter: run a search, open a picked result.
 */
public interface SearchView {

    /**
     * Searches for query; limit and offset page through the matches, type and category narrow
     * them.
     */
    void search(String query, String token, String limit, String offset, String type, String category);

    void onItemClicked(ContentItem item);
}
