/*
 * Each method starts one backend request for the player screen and returns nothing. Results come
 * back through PlayerContractView, except for checkGraceState, which answers through the callback
 * passed to it.
 */
package contract;

import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import zf.DeviceInfo;

/**
 * What the player screen asks of the backend. Answers come back through PlayerContractView.
 */
public interface PlayerPresenter {

    void fetchContentDetails(DeviceInfo deviceInfo, String contentId);

    void getContentPrevPosition(String contentId);

    /**
     * The content is passed along with the DRM id so the answer can be tied to it.
     */
    void fetchDrmToken(String drmId, ContentDetails content);

    void fetchNextItem(DeviceInfo deviceInfo, String contentId);

    void fetchLiveTvPage(DeviceInfo deviceInfo, String pageSlug);

    void fetchAllChannels(DeviceInfo deviceInfo, String widgetSlug);

    void fetchMoreContent(DeviceInfo deviceInfo, String categorySlug, String contentId);

    /**
     * season picks which season's episodes of seriesId are asked for.
     */
    void fetchEpisodes(DeviceInfo deviceInfo, String seriesId, int season);

    /** Reports how far the user watched: positions in seconds, with the user's token. */
    void sendWatchTime(String contentId, long position, String contentType, long duration, boolean isPromo, String token);

    void removeFromContinueWatch(String contentId);

    void addToWatchHistory(String contentId, String contentType, String category, String seriesId);

    /**
     * Asks whether the content's grace period is still running: true or false, null when the
     * backend gave no answer.
     */
    void checkGraceState(DeviceInfo deviceInfo, String contentId, PlayerActivity.BooleanCallback callback);
}
