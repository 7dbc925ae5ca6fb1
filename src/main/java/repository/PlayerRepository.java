package repository;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import network.ApiClient;
import network.EmptyResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.content_selector.model.ContentSelectorResponse;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.MoreContent;
import saas.ott.smarttv.ui.home.model.PageResponse;
import saas.ott.smarttv.ui.content_selector.data.ContentSelectorEndPoint;
import saas.ott.smarttv.ui.details.data.DetailsEndPoint;
import saas.ott.smarttv.ui.player.data.PlayerEndPoint;
import saas.ott.smarttv.ui.player.model.DrmTokenResponse;
import saas.ott.smarttv.ui.player.model.GraceStateResponse;
import saas.ott.smarttv.ui.player.model.WatchHistoryRQ;
import saas.ott.smarttv.ui.player.model.WatchPosition;
import saas.ott.smarttv.ui.player.model.WatchTimeRQ;

/**
 * The player screen's backend calls, through PlayerEndPoint and the details and widget endpoints. The client sends the stored token
 * with each request. Every answer is handed back on the main thread.
 */
public class PlayerRepository {

    public static final int PAGE_SIZE = 50;
    public static final String EPISODE_SORT = "asc";
    public static final String DEVICE_TYPE = "ANDROID_TV";
    /** DRM tokens are asked for with one day of validity. */
    public static final long DRM_TOKEN_VALIDITY_SECONDS = 24 * 60 * 60;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * One answer: data is null unless the call succeeded; code is the HTTP status, or the local
     * code of BaseErrorRes when no answer came; message is the error text.
     */
    public interface Result<T> {
        void onResult(T data, int code, String message);
    }

    private PlayerEndPoint endPoint() {
        return ApiClient.create(PlayerEndPoint.class);
    }

    public void getContentDetails(String bongoId, Result<ContentDetails> result) {
        enqueue(ApiClient.create(DetailsEndPoint.class).getVideoDetailsData(bongoId), result);
    }

    /** The item the backend suggests playing after the given one. */
    public void getNextItem(String bongoId, Result<ContentDetails> result) {
        enqueue(endPoint().getAutoPlayData(bongoId), result);
    }

    public void getPage(String pageSlug, Result<PageResponse> result) {
        enqueue(endPoint().getChannelsByCategory(pageSlug), result);
    }

    /** The first page of one widget's contents, e.g. every live channel. */
    public void getWidgetContents(String widgetSlug, Result<ContentSelectorResponse> result) {
        enqueue(ApiClient.create(ContentSelectorEndPoint.class).getContentSelectorData(widgetSlug, PAGE_SIZE, 0), result);
    }

    public void getSimilarContents(String contentId, String categorySlug, Result<MoreContent> result) {
        enqueue(ApiClient.create(DetailsEndPoint.class).getMoreLikeThis(contentId, categorySlug, PAGE_SIZE, 0), result);
    }

    /** The episodes of one season (1-based) of a series, in episode order. */
    public void getEpisodes(String seriesId, int season, Result<MoreContent> result) {
        enqueue(ApiClient.create(DetailsEndPoint.class).getEpisodeList(seriesId, season, EPISODE_SORT, PAGE_SIZE, 0), result);
    }

    /**
     * A license token for a protected encode: the DRM key id, this device type, the stream URL,
     * the content and the wanted expiry (epoch seconds).
     */
    public void getDrmToken(String drmId, String streamUrl, String contentId, Result<DrmTokenResponse> result) {
        long expiry = System.currentTimeMillis() / 1000 + DRM_TOKEN_VALIDITY_SECONDS;
        enqueue(endPoint().getDrmToken(drmId, DEVICE_TYPE, streamUrl, contentId, expiry), result);
    }

    public void getWatchPosition(String contentId, Result<WatchPosition> result) {
        enqueue(endPoint().getWatchPosition(contentId), result);
    }

    public void sendWatchTime(String token, WatchTimeRQ body, Result<WatchPosition> result) {
        String authorization = token != null && !token.isEmpty() ? "Bearer " + token : null;
        enqueue(endPoint().sendWatchTime(authorization, body), result);
    }

    /** Removes the content from continue watching; data is TRUE once the backend accepted it. */
    public void removeFromContinueWatching(String contentId, final Result<Boolean> result) {
        endPoint().removeFromContinueWatching(contentId).enqueue(new Callback<EmptyResponse>() {
            @Override
            public void onResponse(Call<EmptyResponse> call, Response<EmptyResponse> response) {
                final String message = response.isSuccessful() ? null : new BaseErrorRes.ErrorResBuilder().withResponse(response).build().getMessage();
                MAIN.post(() -> result.onResult(response.isSuccessful() ? Boolean.TRUE : null, response.code(), message));
            }

            @Override
            public void onFailure(Call<EmptyResponse> call, Throwable t) {
                final BaseErrorRes error = new BaseErrorRes.ErrorResBuilder().withThrowable(t).build();
                MAIN.post(() -> result.onResult(null, error.getStatusCode(), error.getMessage()));
            }
        });
    }

    public void addToWatchHistory(WatchHistoryRQ body, Result<JsonObject> result) {
        enqueue(endPoint().addToWatchHistory(body), result);
    }

    public void getGraceState(String contentId, Result<GraceStateResponse> result) {
        enqueue(endPoint().getGraceState(contentId), result);
    }

    private static <T> void enqueue(Call<T> call, final Result<T> result) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                final T body = response.isSuccessful() ? response.body() : null;
                final String message = response.isSuccessful() ? null : new BaseErrorRes.ErrorResBuilder().withResponse(response).build().getMessage();
                MAIN.post(() -> result.onResult(body, response.code(), message));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                final BaseErrorRes error = new BaseErrorRes.ErrorResBuilder().withThrowable(t).build();
                MAIN.post(() -> result.onResult(null, error.getStatusCode(), error.getMessage()));
            }
        });
    }
}
