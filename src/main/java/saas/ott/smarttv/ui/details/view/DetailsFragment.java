/*
 * Builds a content details screen: an overview row with a poster, followed by list rows of related
 * movies and related episodes. onCreate reads the content ids from the host intent, shows a
 * spinner and asks a ContentPresenterImpl to load the details. The DetailsView callbacks then
 * drive the screen: setupAdapter must create rowsAdapter before showDetails arrives, and
 * showDetails loads the poster with Glide and hands the result to bindContent, which fills and
 * attaches the adapter. Clicking a card opens a content selector or the player and sends analytics
 * events. Login prompts set loginPending and finish the host, so that a later onResume reloads the
 * details.
 */
package saas.ott.smarttv.ui.details.view;

import analytics.Analytics;
import analytics.AnalyticsEventMapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import card.RowCardPresenter;

import com.alberia.bioscope.R;

import contract.ContentPresenter;
import contract.DetailsView;

import java.util.List;

import mapper.ContentMapper;

import presenter.ContentPresenterImpl;
import presenter.ContentRowBinder;
import presenter.ContentRowPresenter;
import presenter.DetailsContentPresenter;

import repository.ContentRepository;

import saas.ott.custom_leanback.app.BackgroundHelper;
import saas.ott.custom_leanback.app.DetailsSupportFragment;
import saas.ott.custom_leanback.widget.ArrayObjectAdapter;
import saas.ott.custom_leanback.widget.ClassPresenterSelector;
import saas.ott.custom_leanback.widget.DetailsOverviewRow;
import saas.ott.custom_leanback.widget.FullWidthDetailsOverviewRowPresenter;
import saas.ott.custom_leanback.widget.HeaderItem;
import saas.ott.custom_leanback.widget.RowPresenter;
import saas.ott.custom_leanback.widget.Presenter;
import saas.ott.custom_leanback.widget.ListRow;
import saas.ott.custom_leanback.widget.ListRowPresenter;
import saas.ott.custom_leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Row;
import saas.ott.smarttv.ui.content_selector.view.ContentSelectorActivity;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.MoreContent;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.login.view.LoginActivity;

import rf.AnalyticsTracker;
import tracking.EventLogger;

import zf.AppInstanceStore;
import zf.DeviceInfo;

import saas.ott.smarttv.ui.home.model.AnalyticsContentItem;
import tracking.PageInfo;

import types.ContentType;

import util.AnalyticsEvents;
import di.AnalyticsLogger;
import di.DeviceUtils;
import util.ImageUtils;
import util.LoadingIndicator;
import di.Logger;

public class DetailsFragment extends DetailsSupportFragment implements DetailsView {

    private static final String LOG_TAG = "LegacyDetailsFragment";

    /**
     * Set in onAttach and used for the spinner, the background drawable and the login launches, so
     * those calls rely on the fragment being attached first.
     */
    private Context context;
    private ArrayObjectAdapter rowsAdapter;
    private DisplayMetrics displayMetrics;
    private BackgroundHelper backgroundHelper;
    /**
     * Backed by an AppInstanceStore; it supplies the token and device id for every load and the
     * login state checked in onPlayRequested.
     */
    private DeviceInfo sessionManager;
    /**
     * Filled from the host intent in onCreate. platformId and slug are later passed to the login
     * screens and, through launchPlayer, to the player.
     */
    private String contentId, platformId, slug;
    private boolean isFromSearch;
    private DetailsContentPresenter detailsPresenter;
    /**
     * Each list row gets the next row id. The first list row gets 0, the second 1, and the count
     * never resets for the life of the fragment.
     */
    private int rowCounter;
    /**
     * Only TRUE or FALSE is ever assigned, so unboxing it in onResume cannot meet a null.
     */
    private Boolean loginPending = Boolean.FALSE;
    private DetailsActivity detailsActivity;
    private ContentPresenter contentPresenter;
    private boolean isTvod = false;

    /**
     * Maps each row class to the presenter that draws it. It is built in setupAdapter together
     * with rowsAdapter.
     */
    private ClassPresenterSelector presenterSelector;

    // Wrapper to properly call bindContent from the callback
    static void applyDetails(DetailsFragment fragment,
                             Bitmap bitmap,
                             DetailsOverviewRow detailsOverviewRow,
                             MoreContent moreContent,
                             MoreContent relatedContentModel) {
        // Called only from the Glide target in loadPosterAndDetails, whose called flag limits it
        // to one call per load.
        fragment.bindContent(bitmap, detailsOverviewRow, moreContent, relatedContentModel);
    }

    /**
     * Tags each item in place with the selector name that a click later passes to
     * EventLogger.setSource. The same list is returned, null stays null, and any element that is
     * not a ContentItem throws ClassCastException.
     */
    private List assignSourceToItems(List list, String selectorName) {
        if (list == null) return null;
        if (list.isEmpty()) return list;

        for (int i = 0; i < list.size(); i++) {
            ((ContentItem) list.get(i)).setSelectorName(selectorName);
        }

        return list;
    }

    /**
     * Items with platform id "-1" open the content selector. Any other ContentItem starts the
     * player, then the type-specific tracking, then the selector click event; non-ContentItem
     * items are ignored.
     */
    private void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        if (item instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) item;
            if (contentItem.getPlatformId().equals("-1")) {
                ContentSelectorActivity.launch(getContext(),
                        contentItem.getType(),
                        contentItem.getPlatformId(),
                        slug);
                return;
            }
        }
        if (item instanceof ContentItem) {
            // Cleared before launchPlayer reads the field, so the player and any later login
            // launch from this fragment get an empty slug rather than the one from the intent.
            slug = "";
            ContentItem contentItem = (ContentItem) item;
            AnalyticsContentItem analyticsItem = null;
            int position = 0;
            int selectorId = 0;

            // A multipart VOD is reported as an episode under the related-episodes title; any
            // other type is reported as a recommendation under the related-movies title.
            if (contentItem.getType().contentEquals(ContentType.VOD_MULTIPART.toString())) {
                launchPlayer(contentItem.getId(), contentItem.getPlatformId(), contentItem.isPremium(), contentItem.isTvod(), contentItem.getType());
                trackEpisodeEvents(contentItem);
                // The player and the tracking events have already fired, so a missing tag skips
                // only the selector click event.
                Object tag = itemViewHolder.view.getTag();
                if (tag == null) return;

                analyticsItem = AnalyticsEventMapper.map(contentItem);
                // The tag is taken to be the card's Integer position; a tag of another type would
                // throw ClassCastException here.
                position = (Integer) tag;
                selectorId = R.string.related_episodes;

            } else {
                launchPlayer(contentItem.getId(), contentItem.getPlatformId(), contentItem.isPremium(), contentItem.isTvod(), contentItem.getType());
                trackRecommendationEvent(contentItem);

                Object tag = itemViewHolder.view.getTag();
                if (tag == null) return;

                analyticsItem = AnalyticsEventMapper.map(contentItem);
                position = (Integer) tag;
                selectorId = R.string.related_movies;
            }

            // Example: the third card in the related movies row, with tag 2, sends position 2, the
            // related_movies title and the selector name set by assignSourceToItems.
            sendSelectorClickEvent(
                    analyticsItem,
                    position,
                    getString(selectorId),
                    contentItem.getSelectorName(),
                    contentItem.isPremium()
            );
        }
    }

    /**
     * Loads the poster as a bitmap and binds all rows once the image arrives or fails. The rows
     * are shown only after that, so a slow image delays the whole page.
     */
    private void loadPosterAndDetails(final DetailsOverviewRow row,
                                      String url,
                                      MoreContent moreContent,
                                      MoreContent relatedContentModel) {
        // Glide.with needs a live activity, so a detached fragment binds nothing and the spinner
        // stays up.
        if (getActivity() == null) return;

        final com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().error(R.drawable.default_background).dontAnimate();
        // A one-element array, so the anonymous target can change it. Because a 0.2-scale
        // thumbnail is also requested, the target can be called more than once; the flag lets only
        // the first result, whether success or failure, reach bindContent.
        final boolean[] called = {false};

        com.bumptech.glide.Glide.with(getActivity())
                .asBitmap()
                .load(url)
                .thumbnail(0.2f)
                .apply(options)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (!called[0]) {
                            called[0] = true;
                            DetailsFragment.applyDetails(
                                    DetailsFragment.this,
                                    resource,
                                    row,
                                    moreContent,
                                    relatedContentModel
                            );
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On failure the rows are still bound, only without a poster bitmap.
                        super.onLoadFailed(errorDrawable);
                        if (!called[0]) {
                            called[0] = true;
                            DetailsFragment.applyDetails(
                                    DetailsFragment.this,
                                    null,
                                    row,
                                    moreContent,
                                    relatedContentModel
                            );
                        }
                    }

                    // The bitmap has already been handed to the overview row, so a clear leaves
                    // the row as it is.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // no-op
                    }
                });
    }

    /**
     * Runs in onCreate before backgroundHelper.setDrawable is called, so that the helper exists.
     * The window is attached only once per helper and only when the host is a DetailsActivity.
     */
    private void setupBackground() {
        backgroundHelper = BackgroundHelper.getInstance(detailsActivity);

        if (!backgroundHelper.isAttached()) {
            if (detailsActivity != null) {
                backgroundHelper.attachWindow(detailsActivity.getWindow());
            }
        }

        // Stays zeroed when there is no activity or window manager.
        displayMetrics = new DisplayMetrics();

        if (getActivity() != null
                && getActivity().getWindowManager() != null) {

            getActivity()
                    .getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
        }
    }

    /**
     * The source is set before the analytics call, so the tracker sees the selector that was
     * clicked.
     */
    private void sendSelectorClickEvent(AnalyticsContentItem contentData, int position, String selectorTitle, String selectorName, Boolean isPremium) {
        Log.d(LOG_TAG, "sendSelectorClickEvent() called with: contentData = [" + contentData + "], position = [" + position + "], selectorTitle = [" + selectorTitle + "], selectorName = [" + selectorName + "], isPremium = [" + isPremium + "]");

        EventLogger.setSource(selectorName);

        Analytics.INSTANCE.trackSelectorClick(contentData, selectorTitle, position, isPremium, "page_vod_details");
    }

    /**
     * Adds rows in a fixed order: overview first, then related movies, then related episodes.
     * rowsAdapter must already exist from setupAdapter.
     */
    private void bindContent(Bitmap bitmap, DetailsOverviewRow detailsOverviewRow, MoreContent moreContent, MoreContent relatedContentModel) {
        hideLoading();

        // The bitmap is null when the load failed; the row then keeps no poster image.
        if (bitmap != null) {
            if (getActivity() != null) {
                detailsOverviewRow.setImageBitmap(getActivity(), bitmap);
            }
        }

        if (detailsOverviewRow != null) {
            rowsAdapter.add(detailsOverviewRow);
        }

        // Null or empty lists add no row, so the row count ranges from zero to three.
        if (moreContent != null && moreContent.getItems() != null) {
            if (moreContent.getItems().size() > 0)
                showRelatedMovies(moreContent.getItems());
        }

        if (relatedContentModel != null && relatedContentModel.getItems() != null) {
            if (relatedContentModel.getItems().size() > 0)
                showRelatedEpisodes(relatedContentModel.getItems());
        }

        if (getActivity() != null && !getActivity().isDestroyed()) {
            // The adapter is handed over only after every row has been added, and only while getActivity()
            // exists and is not destroyed.
            setAdapter(rowsAdapter);
        }
    }

    /**
     * Sends the episode event to Analytics and a content event named after the item's analytics
     * content name. requireActivity throws if the fragment is detached.
     */
    private void trackEpisodeEvents(ContentItem episode) {
        Log.d(LOG_TAG, "trackEpisodeEvents() called with: episode = [" + episode + "]");
        if (episode == null) return;

        AnalyticsContentItem contentData = AnalyticsEventMapper.map(episode);
        Analytics.INSTANCE.trackEpisode(contentData);

        AnalyticsLogger.logEvent(requireActivity(), "content", episode.getAnalytics().getContentName());
    }

    /**
     * Each recommendation click sends both a recommendation event, with a page id built from the
     * item title, and an episode event for the same item.
     */
    private void trackRecommendationEvent(ContentItem relatedContent) {
        if (relatedContent == null) return;

        Log.d(LOG_TAG, "trackRecommendationEvent: relatedContent = [" + relatedContent + "]");

        Log.d(LOG_TAG, "trackRecommendationEvent: originId: " + platformId + "recommendedId: " + relatedContent.getPlatformId());

        PageInfo pageInfo = new PageInfo(AnalyticsLogger.createPageId("content", relatedContent.getTitle()), "content");
        AnalyticsContentItem contentData = AnalyticsEventMapper.map(relatedContent);
        Analytics analytics = Analytics.INSTANCE;
        analytics.trackRecommendation(pageInfo, null, contentData);
        analytics.trackEpisode(AnalyticsEventMapper.map(relatedContent));

        AnalyticsLogger.logEvent(requireActivity(), "content", relatedContent.getAnalytics().getContentName());
    }

    /**
     * Any failure while hiding is printed and ignored, so callers such as onDestroy and onError
     * continue.
     */
    private void hideLoading() {
        Log.d(LOG_TAG, "hideLoading() called");
        try {
            LoadingIndicator.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoading() {
        Log.d(LOG_TAG, "showLoading() called");
        try {
            // The check avoids stacking a second spinner when onCreate runs again while one is
            // still visible.
            if (!LoadingIndicator.isShowing())
                LoadingIndicator.show(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginRequired() {
        // Set before the host finishes. If this fragment resumes, onResume reloads the details once.
        loginPending = Boolean.TRUE;
        LoginActivity.startWithTvod(context, platformId, slug, isTvod);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The host is kept as detailsActivity only when it is a DetailsActivity; otherwise it stays
     * null, and setupBackground and setBackground work without it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (context instanceof DetailsActivity)
            detailsActivity = (DetailsActivity) context;
    }

    /**
     * The order matters: the background helper comes first, then the intent extras that supply
     * platformId, and only then the spinner and the load request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");

        Log.d(LOG_TAG, "onCreateView: consrc: " + EventLogger.getSource());

        setupBackground();

        contentPresenter = new ContentPresenterImpl(this, new ContentRepository(), new ContentMapper());

        sessionManager = new AppInstanceStore(context);

        // Without an activity or intent the ids stay null and the load is requested with a null
        // platformId.
        if (getActivity() != null && getActivity().getIntent() != null) {
            contentId = getActivity().getIntent().getStringExtra("CONTENT_ID");
            platformId = getActivity().getIntent().getStringExtra("BONGO_ID");
            slug = getActivity().getIntent().getStringExtra("SLUG");
            isFromSearch = getActivity().getIntent().getBooleanExtra("KEY_IS_FROM_SEARCH", false);
            isTvod = getActivity().getIntent().getBooleanExtra("IS_TVOD", false);
        }

        backgroundHelper.setDrawable(ContextCompat.getDrawable(context, R.drawable.background_details));

        showLoading();
        contentPresenter.loadDetails(sessionManager.getToken(), platformId, sessionManager.getDeviceId(), 1);

        // Recommendations are requested only on devices that are tablets and not TVs; a TV never
        // requests them.
        if (!DeviceUtils.isTv() && DeviceUtils.isTablet())
            contentPresenter.loadRecommendations(sessionManager.getDeviceId());
    }

    /**
     * Null details return at once, leaving the spinner shown. Otherwise the three models are
     * stored in static AnalyticsTracker fields, which other code can read after this screen is
     * gone.
     */
    @Override
    public void showDetails(ContentDetails details, MoreContent moreContent, MoreContent relatedMovies) {
        if (details == null) return;

        AnalyticsTracker.contentDetails = details;
        AnalyticsTracker.moreContent = moreContent;
        AnalyticsTracker.relatedContent = relatedMovies;

        final DetailsOverviewRow detailsOverviewRow = new DetailsOverviewRow(details);

        // The image is turned into a poster url before loading. The url may still fail, and that
        // path ends in bindContent too.
        String url = ImageUtils.toPoster(details.getImage());

        loadPosterAndDetails(detailsOverviewRow, url, moreContent, relatedMovies);
    }

    //region Release resources => background layer
    @Override
    public void onDestroy() {
        // Releases the background layer and drops any spinner still shown, so neither outlives the
        // screen.
        super.onDestroy();

        backgroundHelper.release();

        hideLoading();
    }
    //endregion

    @Override
    public void setBackground(String url) {
        // Sets a solid black background. An exception, for example from a null detailsActivity, is
        // printed and ignored.
        try {
            backgroundHelper.setColor(ContextCompat.getColor(detailsActivity, R.color.black));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String message) {
        final String msg;

        // A null message falls back to the some_error string, so the user always gets text.
        if (message == null)
            msg = requireContext().getResources().getString(R.string.some_error);
        else
            msg = message;

        // The spinner shown for the load is not cancelable, so it is hidden with the error.
        hideLoading();
        showErrorMessage(msg);
        Logger.log(LOG_TAG, "onError() called with: message = [" + message + "]");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set by the login paths before they finish the host. Clearing it before the reload makes
        // each login request lead to only one reload.
        if (loginPending) {
            loginPending = Boolean.FALSE;

            contentPresenter.loadDetails(sessionManager.getToken(), platformId, sessionManager.getDeviceId(), 1);
            if (!DeviceUtils.isTv() && DeviceUtils.isTablet())
                contentPresenter.loadRecommendations(sessionManager.getDeviceId());
        }

        // A resumePosition of -1 leaves the button text unchanged. For example, 120 shows
        // btn_resume and 0 shows play_now. A lookup failure, such as the view not being built yet,
        // is printed and ignored.
        if (AnalyticsTracker.resumePosition != -1 && detailsPresenter != null) {
            try {
                TextView view = detailsPresenter.getView().findViewById(R.id.play);
                view.setText(AnalyticsTracker.resumePosition > 0 ? context.getText(R.string.btn_resume) : context.getText(R.string.play_now));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds a list row only when the list is non-empty; the check is repeated here because the
     * method is public.
     */
    public void showRelatedMovies(List moreLikeThis) {
        Log.d(LOG_TAG, "showRelatedContentListRow() called with: moreLikeThis = [" + moreLikeThis + "]");

        if (moreLikeThis.size() > 0) {
            List items = assignSourceToItems(moreLikeThis, AnalyticsEvents.SOURCE_RELATED_MOVIES);
            String header = getString(R.string.related_movies);
            // Both related rows use header id 0, so header ids do not tell them apart.
            HeaderItem headerItem = new HeaderItem(0, header);
            // The post-increment gives this row the current counter value. Example: when movies
            // and then episodes are shown, the movie row gets 0 and the episode row gets 1.
            ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new RowCardPresenter(rowCounter++));
            listRowAdapter.addAll(0, items);
            rowsAdapter.add(new ListRow(headerItem, listRowAdapter));
        }
    }

    public void showRelatedEpisodes(List relatedEpisodes) {
        if (relatedEpisodes.size() > 0) {
            List items = assignSourceToItems(relatedEpisodes, AnalyticsEvents.SOURCE_RELATED_EPISODES);
            String header = getString(R.string.related_episodes);
            HeaderItem headerItem = new HeaderItem(0, header);
            ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new RowCardPresenter(rowCounter++));
            listRowAdapter.addAll(0, items);
            rowsAdapter.add(new ListRow(headerItem, listRowAdapter));
        }
    }

    /**
     * Only id, platformId, isTvod and type are forwarded; the slug comes from the field, not from
     * the item.
     */
    public void launchPlayer(String id, String platformId, boolean isPremium, boolean isTvod, String type) {
        DetailsActivity.startPlayer(getContext(), id, platformId, slug, isTvod, type);
    }

    @Override
    public void onPlayRequested() {
        if (sessionManager.isLoggedIn()) {
            launchLoginForPlayback();
        } else {
            loginPending = Boolean.TRUE;
            LoginActivity.startWithTvod(context, platformId, slug, isTvod);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

    }

    /**
     * Silently does nothing when the fragment is detached or the message is null, and a failure in
     * the toast is printed and ignored.
     */
    public void showErrorMessage(String msg) {
        if (getActivity() == null || msg == null) return;

        try {
            DeviceUtils.showToast(requireContext(), msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as onLoginRequired, except that it starts the login screen through startWithTvodFlags
     * with an extra true flag.
     */
    public void launchLoginForPlayback() {
        loginPending = Boolean.TRUE;
        LoginActivity.startWithTvodFlags(context, platformId, slug, isTvod, true);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setItemClickedListener() {
        Log.d(LOG_TAG, "setItemClickedListener() called");
        // Routes every card click to onItemClicked, which handles ContentItem clicks and ignores
        // other items.
        setOnItemViewClickedListener((OnItemViewClickedListener) (itemViewHolder, item, rowViewHolder, row) -> DetailsFragment.this.onItemClicked(itemViewHolder, item, rowViewHolder, row));
    }

    @Override
    public void setupAdapter() {

        // This static flag turns off transitions for every RowPresenter, not only on this screen.
        RowPresenter.transitionsEnabled = false;

        // onResume needs detailsPresenter for the play-button text.
        detailsPresenter = new DetailsContentPresenter(isFromSearch);

        // Wraps the shared detailsPresenter, so the play-button view found in onResume belongs to
        // this overview row.
        FullWidthDetailsOverviewRowPresenter detailsOverviewRowPresenter = new ContentRowPresenter(detailsPresenter, new ContentRowBinder());
        Logger.log(LOG_TAG, "isFromSearch: " + isFromSearch);
        detailsOverviewRowPresenter.setParticipatingEntranceTransition(false);
        // The overview row starts in the full state and does not join the entrance transition.
        detailsOverviewRowPresenter.setInitialState(FullWidthDetailsOverviewRowPresenter.STATE_FULL);

        // Overview rows and list rows each get their own presenter. A row of any other class added
        // to rowsAdapter would have no presenter here.
        presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(DetailsOverviewRow.class, detailsOverviewRowPresenter);

        ListRowPresenter listRowPresenter = new ListRowPresenter();
        presenterSelector.addClassPresenter(ListRow.class, listRowPresenter);

        rowsAdapter = new ArrayObjectAdapter(presenterSelector);
    }
}
