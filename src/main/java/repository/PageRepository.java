/*
 * Sends every home call through enqueue, which records it in one static list before sending it.
 * deliver removes the call when its answer arrives and drops the answer if the call is gone from
 * the list or cancelled. cancelAll empties the list, so answers still in flight after it are
 * dropped. The list is shared by all instances, so cancelAll stops calls started through any of
 * them.
 */
package repository;


import java.util.ArrayList;
import java.util.List;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.ui.content_selector.data.ContentSelectorEndPoint;
import saas.ott.smarttv.ui.content_selector.model.ContentSelectorResponse;
import saas.ott.smarttv.ui.details.data.DetailsEndPoint;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.PageResponse;
import saas.ott.smarttv.ui.player.data.PlayerEndPoint;

/**
 * The backend calls of the home pages: a page's widgets, the contents of one widget and the
 * details of one content. Answers are handed over on the main thread. Calls still running are
 * kept, so they can all be cancelled when the home screen goes away.
 */
public class PageRepository {

    /**
     * The answer of one call.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data);

        /**
         * statusCode is the HTTP status of a refused call, or null when no answer came.
         */
        void onFailure(String message, Integer statusCode);
    }

    /**
     * Every read and write locks on the list itself.
     */
    private static final List<Call<?>> running = new ArrayList<>();

    /**
     * The widgets of the page with the given slug (GET ironman/api/v1/page/{pageId}).
     */
    public void getPage(String pageSlug, ResultCallback<PageResponse> callback) {
        enqueue(ApiClient.create(PlayerEndPoint.class).getChannelsByCategory(pageSlug), callback);
    }

    /**
     * The first contents (at most limit) of the widget with the given slug
     * (GET ironman/api/v1/widget/{slug}).
     */
    public void getWidgetContents(String widgetSlug, int limit, final ResultCallback<List<ContentItem>> callback) {
        enqueue(ApiClient.create(ContentSelectorEndPoint.class).getContentSelectorData(widgetSlug, limit, 0),
                new ResultCallback<ContentSelectorResponse>() {
                    @Override
                    public void onSuccess(ContentSelectorResponse data) {
                        // Only the item list is passed on; a null body, or a body without items,
                        // gives null, not an empty list.
                        callback.onSuccess(data != null ? data.getItems() : null);
                    }

                    @Override
                    public void onFailure(String message, Integer statusCode) {
                        callback.onFailure(message, statusCode);
                    }
                });
    }

    /**
     * The details of one content (GET ironman/api/v1/content/detail/{id}).
     */
    public void getContent(String id, ResultCallback<ContentDetails> callback) {
        enqueue(ApiClient.create(DetailsEndPoint.class).getVideoDetailsData(id), callback);
    }

    /**
     * Cancels every call still running; their callbacks are not called.
     */
    public static void cancelAll() {
        synchronized (running) {
            for (Call<?> call : running) {
                call.cancel();
            }
            running.clear();
        }
    }

    /**
     * The call is listed before it is enqueued, so its answer always finds it in the list unless
     * cancelAll ran in between.
     */
    private static <T> void enqueue(Call<T> call, final ResultCallback<T> callback) {
        synchronized (running) {
            running.add(call);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> call, final Response<T> response) {
                deliver(call, () -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        // A refused call reports the status line as the message and the code as
                        // statusCode, for example "404 Not Found" with 404.
                        callback.onFailure(response.code() + " " + response.message(), response.code());
                    }
                });
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable t) {
                // A call that got no answer has no status, so statusCode is null; the message is
                // the throwable's, which may itself be null.
                deliver(call, () -> callback.onFailure(t.getMessage(), null));
            }
        });
    }

    /**
     * Runs the answer (the app's client calls back on the main thread), unless the call was
     * cancelled meanwhile.
     */
    private static void deliver(final Call<?> call, final Runnable answer) {
        synchronized (running) {
            // remove returns false when cancelAll already cleared the call, and isCanceled covers
            // a call cancelled directly; either way the answer is dropped and the callback never
            // runs.
            if (!running.remove(call) || call.isCanceled()) {
                return;
            }
        }
        // The answer runs after the lock is released, so the lock is held only while the list
        // changes.
        answer.run();
    }
}
