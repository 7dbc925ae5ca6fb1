/*
 * Fetches a season's episodes through DetailsRepository and reports the result to
 * MultipartVodListener. A loaded list goes to onMoreContentLoaded. A missing vod id, a missing API
 * container or a null result goes to onEpisodeListFailed.
 */
package presenter;

import android.util.Log;

import ec.AppContainer;
import listener.MultipartVodListener;
import repository.DetailsRepository;

/**
 * Loads the episodes of a series' seasons for the series screen. The client sends the stored
 * token with each request.
 */
public class ContentDetailsPresenter {

    private static final String TAG = "ContentDetailsPresenter";

    private final MultipartVodListener listener;
    private final DetailsRepository repository;
    private final AppContainer apiService;
    private final String deviceId;

    public ContentDetailsPresenter(MultipartVodListener listener, DetailsRepository repository, AppContainer apiService, String deviceId) {
        this.listener = listener;
        this.repository = repository;
        this.apiService = apiService;
        this.deviceId = deviceId;
    }

    /**
     * Loads the episodes of the given season (1-based) of the program vodId; no program or no
     * answer reports a failed list.
     */
    public void fetchEpisodes(String token, String vodId, int season) {
        Log.d(TAG, "fetchEpisodes: vodId = [" + vodId + "], season = [" + season + "], device = [" + deviceId + "], has token: " + (token != null));
        // Both checks fail fast without a request, and the listener still gets exactly one answer.
        if (vodId == null || apiService == null) {
            listener.onEpisodeListFailed();
            return;
        }
        // The lambda runs when the repository answers; any null list, whatever the cause, is
        // reported as a failure.
        repository.getEpisodes(apiService, vodId, season, episodes -> {
            if (episodes != null) {
                listener.onMoreContentLoaded(episodes);
            } else {
                listener.onEpisodeListFailed();
            }
        });
    }
}
