/*
 * Builds each player request from a fresh endpoint proxy and hands it to
 * ContentRepository.enqueue, so all these calls share that class's way of delivering answers to a
 * Result.
 */
package repository;

import com.google.gson.JsonObject;

import network.ApiClient;
import repository.ContentRepository.Result;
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

    /**
     * Page size for the widget, similar-content and episode lists; each asks only for offset 0, so
     * at most 50 items come back.
     */
    public static final int PAGE_SIZE = 50;
    public static final String EPISODE_SORT = "asc";
    /**
     * Sent as the device type of every DRM token request.
     */
    public static final String DEVICE_TYPE = "ANDROID_TV";
    /** DRM tokens are asked for with one day of validity. */
    public static final long DRM_TOKEN_VALIDITY_SECONDS = 24 * 60 * 60;

    /**
     * ApiClient.create is called again for each request; this class does not cache the proxy.
     */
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
        // Uses the same order and page size as DetailsRepository does for the series screen, but
        // keeps its own constants.
        enqueue(ApiClient.create(DetailsEndPoint.class).getEpisodeList(seriesId, season, EPISODE_SORT, PAGE_SIZE, 0), result);
    }

    /**
     * A license token for a protected encode: the DRM key id, this device type, the stream URL,
     * the content and the wanted expiry (epoch seconds).
     */
    public void getDrmToken(String drmId, String streamUrl, String contentId, Result<DrmTokenResponse> result) {
        // The expiry is whole epoch seconds plus one day: at 1,000,999 ms the integer division
        // gives 1,000 s, so the expiry is 87,400.
        long expiry = System.currentTimeMillis() / 1000 + DRM_TOKEN_VALIDITY_SECONDS;
        enqueue(endPoint().getDrmToken(drmId, DEVICE_TYPE, streamUrl, contentId, expiry), result);
    }

    public void getWatchPosition(String contentId, Result<WatchPosition> result) {
        enqueue(endPoint().getWatchPosition(contentId), result);
    }

    public void sendWatchTime(String token, WatchTimeRQ body, Result<WatchPosition> result) {
        // A null or empty token sends a null authorization instead of a bare "Bearer " value; a
        // non-empty one is prefixed, so "abc" becomes "Bearer abc".
        String authorization = token != null && !token.isEmpty() ? "Bearer " + token : null;
        enqueue(endPoint().sendWatchTime(authorization, body), result);
    }

    /** Removes the content from continue watching; data is TRUE once the backend accepted it. */
    public void removeFromContinueWatching(String contentId, final Result<Boolean> result) {
        // Uses ContentRepository.enqueueAccepted instead of enqueue, so result receives a Boolean
        // rather than a response body.
        ContentRepository.enqueueAccepted(endPoint().removeFromContinueWatching(contentId), result);
    }

    public void addToWatchHistory(WatchHistoryRQ body, Result<JsonObject> result) {
        enqueue(endPoint().addToWatchHistory(body), result);
    }

    public void getGraceState(String contentId, Result<GraceStateResponse> result) {
        enqueue(endPoint().getGraceState(contentId), result);
    }

    /**
     * Every call in this class leaves through here, so changing how player answers are delivered
     * means changing ContentRepository.enqueue.
     */
    private static <T> void enqueue(retrofit2.Call<T> call, Result<T> result) {
        ContentRepository.enqueue(call, result);
    }
}
