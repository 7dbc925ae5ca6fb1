/*
 * Chains the details screen's requests so that each one starts only after the previous one
 * answers. The order is details, then episodes when the mapper finds a program id, then similar
 * contents when loadRecommendations has been called, then the resume position; showDetails then
 * gets everything at once. The withRecommendations flag is the only state shared between calls,
 * and once set it stays set. Only a failed details request stops the chain; failed episodes or
 * similar requests arrive as null and leave that row out.
 */
package presenter;

import android.util.Log;

import contract.ContentPresenter;
import contract.DetailsView;
import mapper.ContentMapper;
import repository.ContentRepository;
import rf.AnalyticsTracker;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.MoreContent;
import util.ImageUtils;

/**
 * Loads the details screen: the content, then the episodes of its series, then (when asked for)
 * its similar contents, then where the user stopped watching it, and shows them together. The
 * client sends the stored token with each request. A 401 answer asks the user to log in; a 402
 * or 403 means the content needs more access than the user has.
 */
public class ContentPresenterImpl implements ContentPresenter {

    private static final String TAG = "ContentPresenterImpl";

    private final DetailsView view;
    private final ContentRepository repository;
    private final ContentMapper mapper;
    /**
     * Set by loadRecommendations and never cleared; it affects a load only if it is set before
     * that load's details answer arrives.
     */
    private boolean withRecommendations;

    public ContentPresenterImpl(DetailsView view, ContentRepository repository, ContentMapper mapper) {
        this.view = view;
        this.repository = repository;
        this.mapper = mapper;
    }

    @Override
    public void loadDetails(String token, final String bongoId, String deviceId, final int season) {
        Log.d(TAG, "loadDetails: bongoId = [" + bongoId + "], device = [" + deviceId + "], has token: " + (token != null));
        // Each load starts from fresh rows, so a reload does not add them twice.
        view.setupAdapter();
        view.setItemClickedListener();
        if (bongoId == null) {
            // Nothing to ask for: the screen was opened without a content.
            view.onError(null);
            return;
        }
        // The callback gets either the details or an HTTP code with a message.
        repository.getDetails(bongoId, (details, code, message) -> {
            if (details != null) {
                // The background is set as soon as the details arrive, before the rest of the
                // chain runs.
                view.setBackground(ImageUtils.toPoster(details.getImage()));
                loadEpisodes(details, bongoId, season);
            } else if (code == 401) {
                view.onLoginRequired();
            } else if (code == 402 || code == 403) {
                view.onPlayRequested();
            } else {
                view.onError(message);
            }
        });
    }

    @Override
    public void loadRecommendations(String deviceId) {
        Log.d(TAG, "loadRecommendations: device = [" + deviceId + "]");
        // Only records the request and makes no call; the similar row is fetched in loadSimilar,
        // during a details load whose answer arrives after this.
        withRecommendations = true;
    }

    private void loadEpisodes(final ContentDetails details, final String bongoId, int season) {
        // A null program id skips the episodes step, so episodes stay null.
        String programId = mapper.toProgramId(details);
        if (programId == null) {
            loadSimilar(details, bongoId, null);
            return;
        }
        // A failed episode list only leaves the episodes row out.
        repository.getEpisodes(programId, mapper.toSeason(details, season), (episodes, code, message) ->
                loadSimilar(details, bongoId, episodes));
    }

    private void loadSimilar(final ContentDetails details, final String bongoId, final MoreContent episodes) {
        if (!withRecommendations) {
            loadResumePosition(details, bongoId, null, episodes);
            return;
        }
        // A failed request passes null similar contents on, so that row is left out.
        repository.getSimilar(mapper.toBongoId(details, bongoId), mapper.toCategory(details), (similar, code, message) ->
                loadResumePosition(details, bongoId, similar, episodes));
    }

    private void loadResumePosition(final ContentDetails details, String bongoId, final MoreContent similar, final MoreContent episodes) {
        // Every path ends here, and this is the only place showDetails is called.
        repository.getResumePosition(mapper.toBongoId(details, bongoId), (position, code, message) -> {
            // The overview row's play button reads it: above 0 it offers to resume.
            AnalyticsTracker.resumePosition = position != null ? position : 0;
            view.showDetails(details, similar, episodes);
        });
    }
}
