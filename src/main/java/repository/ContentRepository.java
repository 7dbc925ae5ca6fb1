/*
 * Wraps the details-screen calls of DetailsEndPoint and one local database read behind the same
 * Result callback. Network calls go through enqueue, or enqueueAccepted for answers without a
 * body, which turn every outcome into data, status code and message. isInWatchList and
 * removeFromWatchList adapt those to a Boolean. The resume position is read on the single DB
 * thread and posted to MAIN.
 */
package repository;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ApiClient;
import network.EmptyResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.data.database.model.ResumePlay;
import saas.ott.smarttv.ui.details.data.DetailsEndPoint;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.ContentIdAddRQ;
import saas.ott.smarttv.ui.details.model.ContentIdItem;
import saas.ott.smarttv.ui.details.model.MoreContent;
import saas.ott.smarttv.ui.details.model.WatchList;

/**
 * The details screen's data: a content's details, its similar contents, the episodes of its
 * series, the user's watch list (the client sends the stored token) and, from the local
 * database, where the user stopped watching. Every answer is handed back on the main thread.
 */
public class ContentRepository {

    /**
     * Only one page is ever requested (offset 0), so at most 20 similar contents and 50 episodes
     * per season are returned.
     */
    public static final int SIMILAR_PAGE_SIZE = 20;
    public static final int EPISODE_PAGE_SIZE = 50;
    public static final String EPISODE_SORT = "asc";

    /**
     * MAIN delivers database results on the UI thread; DB is a single thread, so database reads
     * run one at a time, in order.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    /**
     * One answer: data is null unless the call succeeded; code is the HTTP status, or the local
     * code of BaseErrorRes when no answer came; message is the error text.
     */
    public interface Result<T> {
        void onResult(T data, int code, String message);
    }

    /**
     * Details are fetched by bongo id, and the answer is passed through enqueue unchanged.
     */
    public void getDetails(String bongoId, Result<ContentDetails> result) {
        enqueue(ApiClient.create(DetailsEndPoint.class).getVideoDetailsData(bongoId), result);
    }

    /**
     * The first page of contents similar to the given one.
     */
    public void getSimilar(String contentId, String categoryId, Result<MoreContent> result) {
        enqueue(ApiClient.create(DetailsEndPoint.class).getMoreLikeThis(contentId, categoryId, SIMILAR_PAGE_SIZE, 0), result);
    }

    /**
     * The episodes of one season (1-based) of a program, in episode order.
     */
    public void getEpisodes(String programId, int season, Result<MoreContent> result) {
        // The season number and the fixed sort order "asc" go into the request as given.
        enqueue(ApiClient.create(DetailsEndPoint.class).getEpisodeList(programId, season, EPISODE_SORT, EPISODE_PAGE_SIZE, 0), result);
    }

    /**
     * Whether the content is on the user's watch list: the list filtered by the content is not
     * empty.
     */
    public void isInWatchList(String contentId, final Result<Boolean> result) {
        // A failed call gives null; a successful one gives TRUE when the filtered list has items
        // and FALSE when it is empty or missing.
        enqueue(ApiClient.create(DetailsEndPoint.class).getWatchList(contentId), (data, code, message) ->
                result.onResult(data != null ? Boolean.valueOf(data.getItems() != null && !data.getItems().isEmpty()) : null, code, message));
    }

    public void addToWatchList(String contentId, Result<ContentIdItem> result) {
        enqueue(ApiClient.create(DetailsEndPoint.class).addToWatchList(new ContentIdAddRQ(contentId)), result);
    }

    /**
     * Removes the content from the watch list; data is TRUE once the backend accepted it.
     */
    public void removeFromWatchList(String contentId, final Result<Boolean> result) {
        enqueueAccepted(ApiClient.create(DetailsEndPoint.class).removeFromWatchList(contentId), result);
    }

    /**
     * Where the user stopped watching the content (as the player stored it), or 0 when nothing
     * is stored. The database is read off the main thread.
     */
    public void getResumePosition(final String bongoId, final Result<Long> result) {
        DB.execute(() -> {
            // Stays 0 when the id is null, no database exists, no row is stored, or the read
            // throws.
            long position = 0;
            try {
                ResumePlay resumePlay = bongoId != null && MainApplication.getDatabase() != null
                        ? MainApplication.getDatabase().getResumePlayDao().get(bongoId) : null;
                if (resumePlay != null && resumePlay.currentPosition != null) {
                    position = resumePlay.currentPosition;
                }
            } catch (RuntimeException e) {
                // A failing read is only printed; the caller still gets 0.
                e.printStackTrace();
            }
            final long found = position;
            // The result always carries code 200 and no message, so a caller cannot tell a failed
            // read from a position that was never stored.
            MAIN.post(() -> result.onResult(found, 200, null));
        });
    }

    /**
     * Hands the call's answer to result. The app's client already calls back on the main thread.
     */
    static <T> void enqueue(Call<T> call, final Result<T> result) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A non-2xx answer gives null data. Its message comes from a BaseErrorRes built
                // from the response, while code stays the real HTTP status, for example 404.
                final T body = response.isSuccessful() ? response.body() : null;
                final String message = response.isSuccessful() ? null : new BaseErrorRes.ErrorResBuilder().withResponse(response).build().getMessage();
                result.onResult(body, response.code(), message);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // With no HTTP answer, the code is the one BaseErrorRes derives from the
                // throwable.
                final BaseErrorRes error = new BaseErrorRes.ErrorResBuilder().withThrowable(t).build();
                result.onResult(null, error.getStatusCode(), error.getMessage());
            }
        });
    }

    /**
     * For calls whose answer has no body: data is TRUE once the backend accepted the call.
     */
    static void enqueueAccepted(Call<EmptyResponse> call, final Result<Boolean> result) {
        call.enqueue(new Callback<EmptyResponse>() {
            @Override
            public void onResponse(Call<EmptyResponse> call, Response<EmptyResponse> response) {
                final String message = response.isSuccessful() ? null : new BaseErrorRes.ErrorResBuilder().withResponse(response).build().getMessage();
                // Data is TRUE or null, never FALSE, so callers test for null.
                result.onResult(response.isSuccessful() ? Boolean.TRUE : null, response.code(), message);
            }

            @Override
            public void onFailure(Call<EmptyResponse> call, Throwable t) {
                // Failures are reported exactly as in enqueue.
                final BaseErrorRes error = new BaseErrorRes.ErrorResBuilder().withThrowable(t).build();
                result.onResult(null, error.getStatusCode(), error.getMessage());
            }
        });
    }
}
