/*
 * Requests one fixed-size page of a widget's contents by slug and offset and enqueues the call, so
 * the callback runs asynchronously.
 */
package presenter;

import ec.AppContainer;
import retrofit2.Callback;
import saas.ott.smarttv.ui.content_selector.data.ContentSelectorEndPoint;
import saas.ott.smarttv.ui.content_selector.model.ContentSelectorResponse;

/**
 * Pages of a widget's contents from the backend.
 */
public class ContentSelectorRepository {

    /**
     * The page size sent with every request.
     */
    public static final int PAGE_SIZE = 20;

    public void getPage(AppContainer dataSource, String slug, int offset, Callback<ContentSelectorResponse> callback) {
        dataSource.create(ContentSelectorEndPoint.class).getContentSelectorData(slug, PAGE_SIZE, offset).enqueue(callback);
    }
}
