package rh;

import java.util.List;

import saas.ott.smarttv.ui.home.model.ContentItem;

/**
 * The search screen as its presenter updates it.
 */
public interface SearchResultsCallback {

    void onError(String message);

    /**
     * The matches of the latest search, replacing the ones shown.
     */
    void onResultsLoaded(List data);

    /**
     * Opens a screen for the item: its details, or the splash screen (item null) when the
     * backend refused the session.
     */
    void navigateTo(Class klass, ContentItem item, boolean isFromSearch);
}
