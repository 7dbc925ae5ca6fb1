/*
 * Translates each PlayerRepository answer, which arrives as data plus status code and message,
 * into one PlayerContractView call. Requests that load screen content pass the data on even when
 * it is null, so the view must accept null for a failed load. Only content details and DRM tokens
 * get separate error paths. The three reporting calls share logFailure and never call the view.
 */
package presenter;

import android.util.Log;

import contract.PlayerContractView;
import contract.PlayerPresenter;
import repository.PlayerRepository;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.Vod;
import saas.ott.smarttv.ui.player.model.WatchHistoryRQ;
import saas.ott.smarttv.ui.player.model.WatchTimeRQ;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import zf.DeviceInfo;

/**
 * Runs the player screen's backend calls and hands the answers to the screen. Access to a
 * content is refused with 401 (sign in first), 402 or 403 (a subscription is needed) or 409 (the
 * account is playing elsewhere); other failures are shown as errors. The watch-time, continue
 * watching and history reports are only logged when they fail.
 */
public class PlayerPresenterImpl implements PlayerPresenter {

    private static final String TAG = "PlayerPresenterImpl";

    private final PlayerRepository repository;
    private final PlayerContractView view;

    public PlayerPresenterImpl(PlayerRepository repository, PlayerContractView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void fetchContentDetails(DeviceInfo deviceInfo, String contentId) {
        // The sign-in state is only logged; it does not change the request.
        Log.d(TAG, "fetchContentDetails: " + contentId + ", signed in: " + isLoggedIn(deviceInfo));
        // A null or empty id fails at once without reaching the repository.
        if (contentId == null || contentId.isEmpty()) {
            view.onError("No content to play");
            return;
        }
        repository.getContentDetails(contentId, (details, code, message) -> {
            // A null details object is taken as a refusal, and its status code picks the view call
            // in onAccessError.
            if (details != null) {
                view.onChannelDetails(details);
            } else {
                onAccessError(code, message);
            }
        });
    }

    /**
     * Maps a failed details status to the view: for example 402 and 403 both end in
     * onUserNotSubscribed, while 500 or a local failure code falls to onError with the message.
     */
    private void onAccessError(int code, String message) {
        if (code == 401) {
            view.userLoginRequiredToAccess(message);
        } else if (code == 402 || code == 403) {
            view.onUserNotSubscribed();
        } else if (code == 409) {
            // A missing message is replaced by an empty string, so onSessionRestricted never gets
            // null.
            view.onSessionRestricted(message != null ? message : "");
        } else {
            view.onError(message);
        }
    }

    @Override
    public void getContentPrevPosition(String contentId) {
        // Without a stored position (or an answer) the item starts from the beginning.
        repository.getWatchPosition(contentId, (position, code, message) ->
                view.onGetContentPreviousPosition(position != null ? position.getPosition() : 0L));
    }

    @Override
    public void fetchDrmToken(String drmId, final ContentDetails content) {
        // The stream URL stays null unless the whole chain of vod, active encode, urls and HLS is
        // present; the token is still requested with a null URL.
        String streamUrl = null;
        Vod vod = content != null ? content.getVod() : null;
        if (vod != null && vod.getActiveEncode() != null && vod.getActiveEncode().getUrls() != null
                && vod.getActiveEncode().getUrls().getHls() != null) {
            streamUrl = vod.getActiveEncode().getUrls().getHls().getUrl();
        }
        // A null content also leaves the bongo id null, and the content is passed back to the view
        // unchanged along with the token.
        repository.getDrmToken(drmId, streamUrl, content != null ? content.getBongoId() : null, (token, code, message) -> {
            // A token object whose token string is null or empty counts as a failure, just like no
            // answer.
            if (token != null && token.getToken() != null && !token.getToken().isEmpty()) {
                view.onDrmTokenReceived(token.getToken(), content);
            } else {
                view.onDrmTokenError(message);
            }
        });
    }

    @Override
    public void fetchNextItem(DeviceInfo deviceInfo, String contentId) {
        repository.getNextItem(contentId, (next, code, message) -> view.onNextContent(next));
    }

    @Override
    public void fetchLiveTvPage(DeviceInfo deviceInfo, String pageSlug) {
        repository.getPage(pageSlug, (page, code, message) -> view.onPageLoaded(page));
    }

    @Override
    public void fetchAllChannels(DeviceInfo deviceInfo, String widgetSlug) {
        repository.getWidgetContents(widgetSlug, (channels, code, message) -> view.onAllChannel(channels));
    }

    @Override
    public void fetchMoreContent(DeviceInfo deviceInfo, String categorySlug, String contentId) {
        repository.getSimilarContents(contentId, categorySlug, (similar, code, message) -> view.onMoreContentLoaded(similar));
    }

    @Override
    public void fetchEpisodes(DeviceInfo deviceInfo, String seriesId, int season) {
        // A null series id ends the call silently: the view gets neither episodes nor an error.
        if (seriesId == null) {
            return;
        }
        repository.getEpisodes(seriesId, season, (episodes, code, message) -> view.onEpisodesLoaded(episodes));
    }

    @Override
    public void sendWatchTime(String contentId, long position, String contentType, long duration, boolean isPromo, String token) {
        // The token is passed to the repository apart from the WatchTimeRQ body, which carries
        // position and duration as given.
        repository.sendWatchTime(token, new WatchTimeRQ(contentId, position, contentType, duration, isPromo),
                (stored, code, message) -> logFailure("sendWatchTime", stored, code, message));
    }

    @Override
    public void removeFromContinueWatch(String contentId) {
        repository.removeFromContinueWatching(contentId,
                (removed, code, message) -> logFailure("removeFromContinueWatch", removed, code, message));
    }

    @Override
    public void addToWatchHistory(String contentId, String contentType, String category, String seriesId) {
        repository.addToWatchHistory(new WatchHistoryRQ(contentId, contentType, category, seriesId),
                (added, code, message) -> logFailure("addToWatchHistory", added, code, message));
    }

    @Override
    public void checkGraceState(DeviceInfo deviceInfo, String contentId, final PlayerActivity.BooleanCallback callback) {
        // A failed lookup hands null to the callback rather than false.
        repository.getGraceState(contentId, (state, code, message) ->
                callback.onResult(state != null ? state.getGracePeriod() : null));
    }

    private static boolean isLoggedIn(DeviceInfo deviceInfo) {
        return deviceInfo != null && deviceInfo.isLoggedIn();
    }

    private static void logFailure(String call, Object answer, int code, String message) {
        // Only a null answer is logged, as a warning with the call name, code and message; a
        // non-null answer is silent whatever the code.
        if (answer == null) {
            Log.w(TAG, call + " failed: " + code + " " + message);
        }
    }
}
