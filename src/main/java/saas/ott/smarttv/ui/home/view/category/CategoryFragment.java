/*
 * Shows one category page as a stack of leanback rows and routes clicks on its items. onCreate
 * builds the root rows adapter and a CategoryPresenterImpl backed by PageRepository. onCreateView
 * reads the category id, wires the listeners and, while there are no rows, adds a SpinnerFragment
 * over the main frame. onStart asks the presenter to load the category, and the presenter fills
 * the adapter through the CategoryView callbacks (content, lazy and simple rows, page data,
 * spinner removal, errors). Clicks and selections are dispatched by item kind to the details,
 * player or content-selector screens, with analytics logged first, while banner selections drive
 * the HeroBanner background.
 */
package saas.ott.smarttv.ui.home.view.category;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alberia.bioscope.R;

import di.AnalyticsLogger;
import di.DeviceUtils;

import java.util.ArrayList;
import java.util.Objects;

import analytics.Analytics;
import analytics.AnalyticsEventMapper;

import analyticsmodel.AnalyticsParams;

import listeners.ContentListener;

import content.ContentFilter;

import cardpresenters.ContentSelectorPresenter;
import presenters.SimplePresenter;

import rf.AnalyticsTracker;
import tracking.EventLogger;

import repository.PageRepository;

import saas.ott.custom_leanback.app.RowsSupportFragment;
import saas.ott.custom_leanback.widget.ArrayObjectAdapter;
import saas.ott.custom_leanback.widget.HeaderItem;
import saas.ott.custom_leanback.widget.RowPresenter;
import saas.ott.custom_leanback.widget.Presenter;
import saas.ott.custom_leanback.widget.ListRow;
import saas.ott.custom_leanback.widget.ListRowPresenter;
import saas.ott.custom_leanback.widget.OnItemViewClickedListener;
import saas.ott.custom_leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Row;
import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.ui.content_selector.view.ContentSelectorActivity;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.PageResponse;
import saas.ott.smarttv.ui.player.view.PlayerActivity;

import types.ContentType;

import common.HeroBanner;

import categories.CategoryPresenter;
import categories.CategoryPresenterImpl;
import categories.CategoryView;

import zf.AppInstanceStore;
import zf.DeviceInfo;

public final class CategoryFragment extends RowsSupportFragment implements CategoryView {

    /**
     * Static, so the listener from the latest constructor call is shared by every instance and
     * outlives recreation. The no-argument constructor leaves it as it was.
     */
    private static ContentListener sListener;
    public static final Companion Companion = new Companion();
    /**
     * Final and created with the instance, so it exists before any callback. An empty adapter is
     * read as "nothing loaded yet" in initContent and onStart.
     */
    private final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
    private CategoryPresenter presenter;
    private int categoryId;
    private DeviceInfo dataStore;
    private HeroBanner heroBanner;
    /**
     * Cleared on every card selection. onResume loads this slug into the hero banner when it is
     * set and otherwise resets the banner.
     */
    private String pendingSlug;
    /**
     * Replaced by a new instance on each initContent call, so removeSpinner removes the spinner
     * created most recently.
     */
    private SpinnerFragment spinnerFragment;
    /**
     * Advanced by every row added, including content, lazy and simple rows, so each
     * ContentSelectorPresenter gets the running row position.
     */
    private int rowIndex;

    public CategoryFragment(Context context, ContentListener listener) {
        sListener = listener;
    }

    // The framework's constructor, used when it recreates the fragment from saved state
    public CategoryFragment() {
    }

    /**
     * The view must carry this tag, because toString on a missing tag throws NullPointerException.
     * handleItemClick reads it for every clicked item.
     */
    private String getParentSlug(View view) {
        return view.getTag(R.string.parent_slug).toString();
    }

    private String getWidgetName(View view) {
        return view.getTag(R.string.widget_name).toString();
    }

    private void setupPresenters() {
        setAdapter(rowsAdapter);
        dataStore = new AppInstanceStore(getActivity());
        presenter = new CategoryPresenterImpl(this, new PageRepository());
    }

    /**
     * Runs from onCreateView. When getArguments() is null or reading the args throws, categoryId keeps its
     * old value (0 on first run).
     */
    private void initContent() {
        heroBanner = new HeroBanner(getActivity());
        try {
            if (getArguments() != null) {
                Bundle bundle = requireArguments();
                categoryId = bundle.getInt("KEY_CATEGORY");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tells the hosting browse fragment that this page is ready. The step is skipped when
        // there is no host adapter or no host.
        if (getMainFragmentAdapter() != null && getMainFragmentAdapter().getFragmentHost() != null) {
            getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
        }
        setupEventListeners();
        try {
            spinnerFragment = new SpinnerFragment();
            // The spinner is only added while the adapter is empty, so a recreated view that
            // already has rows shows no spinner.
            if (rowsAdapter.size() == 0) {
                FragmentTransaction fragmentTransaction =
                        requireActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(
                        R.id.mainFrameLayout,
                        Objects.requireNonNull(spinnerFragment)
                ).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Item views that are ImageViews count as banners, and ContentSelectorPresenter view holders
     * count as cards; any other pairing is ignored. Both view tags are read before the type
     * checks, so every clicked view must carry them.
     */
    private static void handleItemClick(
            CategoryFragment fragment,
            Presenter.ViewHolder itemViewHolder,
            Object item,
            RowPresenter.ViewHolder viewHolder,
            Row row
    ) {
        String widgetName = fragment.getWidgetName(itemViewHolder.view);
        String parentSlug = fragment.getParentSlug(itemViewHolder.view);

        if (itemViewHolder.view instanceof ImageView && item instanceof ContentItem) {
            fragment.onBannerClicked((ContentItem) item, parentSlug, widgetName);
        } else if (itemViewHolder instanceof ContentSelectorPresenter.ViewHolder &&
                item instanceof ContentItem) {
            fragment.trackContentClick(
                    (ContentSelectorPresenter.ViewHolder) itemViewHolder,
                    (ContentItem) item
            );
            fragment.onCardClicked((ContentItem) item, parentSlug, widgetName);
        }
    }

    private static void handleItemSelected(
            CategoryFragment fragment,
            Presenter.ViewHolder itemViewHolder,
            Object item,
            RowPresenter.ViewHolder viewHolder,
            Row row
    ) {
        // Unlike the click path, this tolerates a null item view holder.
        if (itemViewHolder != null && itemViewHolder.view instanceof ImageView &&
                item instanceof ContentItem) {
            fragment.onBannerSelected((ContentItem) item);
        } else if (itemViewHolder instanceof ContentSelectorPresenter.ViewHolder &&
                item instanceof ContentItem) {
            fragment.onCardSelected((ContentItem) item);
        }
    }

    private void trackContentClick(
            ContentSelectorPresenter.ViewHolder itemViewHolder,
            ContentItem item
    ) {
        Log.d(
                "CategoryFragment",
                "trackAnalyticsContentSelectorContentClick() called with: itemViewHolder = " +
                        itemViewHolder + ", item = " + item
        );
        // The debug log always runs, but tracking needs analytics to be enabled and both selector
        // tags to be set. The position tag must be an Integer, or the cast throws.
        if (!DeviceUtils.isAnalyticsEnabled()) {
            return;
        }
        Object position = itemViewHolder.view.getTag(R.string.selector_position);
        Object title = itemViewHolder.view.getTag(R.string.selector_title);

        if (position != null && title != null) {
            AnalyticsParams event = AnalyticsEventMapper.toEvent(item);
            Analytics.instance.trackContentSelectorClick(event, title.toString(), (Integer) position, item.getTitle(), "page_home");
        }
    }

    @Override
    public void addContentRow(String action, String title, String id, ArrayList items) {
        if (items == null || items.isEmpty()) {

            return;
        }
        // A "view all" item is appended only when the row has at least 20 items and a non-empty
        // action. For example, 20 items with action "x" become 21 cards, the last with id "-1",
        // the row title and that action. The caller's list is changed in place.
        if (items.size() >= 20 && action != null && action.length() > 0) {
            //adding view all item.
            ContentItem contentItem = new ContentItem(null,
                    "-1",
                    title,
                    null,
                    null,
                    "VOD_SINGLE",
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    action,
                    null,
                    null,
                    null);
            items.add(contentItem);
        }


        HeaderItem rowHeader = new HeaderItem(title);

        // rowIndex++ hands over the current value and then increments it, so the first row added
        // gets position 0.
        ContentSelectorPresenter rowPresenter = new ContentSelectorPresenter(title, action, id, rowIndex++, false);
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(rowPresenter);
        listRowAdapter.addAll(0, items);

        ListRow listRow = new ListRow(rowHeader, listRowAdapter);
        rowsAdapter.add(listRow);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and presenter created here are needed by initContent, onStart and every row
        // callback.
        setupPresenters();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // initContent runs before the superclass builds the view, so its listeners and spinner are
        // in place when the rows view appears.
        initContent();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onItemClicked(ContentItem item, String action) {
        // A null item, or one with a missing or empty id, only shows the invalid-content toast.
        // Every other item goes to the details screen.
        if (item == null || item.getId() == null || item.getId().length() == 0) {

            showToast(MainApplication.Companion.getInstance().getResources().getString(R.string.invalid_program_content));
            return;
        }

        navigateToContent(item, action);
    }


    public void navigateToChannel(ContentItem channel, String action) {
        Log.d(
                "CategoryFragment",
                "navigateToChannel() called with: channel = " + channel +
                        ", slug = " + action
        );
        // Returns without tracking when the content id is missing, which also makes the later
        // requireNonNull pass.
        if (channel == null || channel.getContentId() == null) {
            return;
        }
        AnalyticsParams event = AnalyticsEventMapper.toEvent(channel);
        Analytics.instance.trackContentOpen(event);
        FragmentActivity activity = requireActivity();

        // The analytics slug may be null, and it is logged as is.
        String slug = channel.getAnalytics() != null ? channel.getAnalytics().getSlug() : null;
        AnalyticsLogger.logEvent(
                activity,
                "live_tv",
                slug
        );
        AnalyticsTracker.instance.setCurrentChannel(channel);
        PlayerActivity.Companion.launch(
                requireContext(),
                Objects.requireNonNull(channel.getContentId()),
                ContentType.CHANNEL,
                false,
                channel.isTvod()
        );
    }

    public void navigateToContent(ContentItem content, String action) {
        Log.d(
                "CategoryFragment",
                "navigateToContent() called with: content = " + content +
                        ", slug = " + action
        );
        // A null item returns before any analytics work is done.
        if (content == null) {
            return;
        }
        AnalyticsParams event = AnalyticsEventMapper.toEvent(content);
        Analytics.instance.trackContentOpen(event);

        FragmentActivity activity = requireActivity();
        String slug = content.getAnalytics() != null ? content.getAnalytics().getSlug() : null;

        AnalyticsLogger.logEvent(
                activity,
                "content",
                slug
        );
        DetailsActivity.start(getContext(), content, action);
    }

    @Override
    public void showContentLazy(
            String action,
            String title,
            String id,
            ArrayList items
    ) {
        Log.d(
                "CategoryFragment",
                "showContentLazy() called with: slug = " + action + ", title = " +
                        title + ", items = " + items
        );
        if (items == null || items.isEmpty()) {
            return;
        }


        if (action == null) {
            return;
        }
        // A lazy row goes to the position the presenter reports for its action and is appended at
        // the end when the presenter reports none. Rows without an action are dropped. rowIndex
        // advances in both cases.
        Integer position = presenter.findPosition(action);
        if (position == null) {
            position = rowsAdapter.size();
        }
        HeaderItem rowHeader = new HeaderItem(title);
        ContentSelectorPresenter rowPresenter = new ContentSelectorPresenter(title, action, id, rowIndex++, false);
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(rowPresenter);
        listRowAdapter.addAll(0, items);
        ListRow listRow = new ListRow(rowHeader, listRowAdapter);
        rowsAdapter.add(position, listRow);

    }

    public void navigateToContentSelector(String slug, String type) {
        Log.d("CategoryFragment", "navigateToContentSelector() called with: slug = " + slug + ", contentType = " + type);
        ContentSelectorActivity.launch(getContext(), type, "-1", slug);

    }

    @Override
    public void removeSpinner() {
        Log.d("CategoryFragment", "removeSpinner() called");
        try {
            if (getActivity() != null) {
                // commitAllowingStateLoss lets the removal commit even after state has been saved,
                // where a plain commit would throw.
                FragmentTransaction fragmentTransaction =
                        requireActivity().getSupportFragmentManager().beginTransaction();
                // Errors are only logged. The call also runs from onPause, so a second removal may
                // happen.
                fragmentTransaction.remove(
                        Objects.requireNonNull(spinnerFragment)
                ).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBannerClicked(ContentItem banner, String action, String id) {
        Log.d(
                "CategoryFragment",
                "onBannerItemClicked() called with: banner = " + banner +
                        ", slug = " + action + ", widgetName = " + id
        );
        if (banner == null) {
            return;
        }
        // The widget click is logged before routing, even when no branch below matches.
        EventLogger.logWidget(id);

        // Movies and episodic items open the details screen and channels open the player. Banners
        // of any other kind only get the widget log.
        if (ContentFilter.isMovie(banner)) {
            navigateToContent(banner, action);
        } else if (ContentFilter.isChannel(banner)) {
            navigateToChannel(banner, action);
        } else if (ContentFilter.isEpisodic(banner)) {
            navigateToContent(banner, action);
        }
    }

    public void onBannerSelected(ContentItem banner) {
        Log.d("CategoryFragment", "onBannerItemSelected() called with: banner = " + banner);
        if (heroBanner != null) {
            heroBanner.setBackgroundUrl(ContentFilter.getBannerImage(banner));
        }
    }

    public void onCardClicked(ContentItem content, String action, String id) {
        Log.d(
                "CategoryFragment",
                "onCardItemClicked() called with: content = " + content + ", slug = " +
                        action + ", widgetName = " + id
        );
        if (content == null) {
            return;
        }
        EventLogger.logWidget(id);

        // Series are checked first and open the content selector, with the row action as its slug.
        // Category cards ask the presenter to load content keyed by their id, and a null id does
        // nothing.
        if (ContentFilter.isSeries(content)) {
            navigateToContentSelector(action, content.getType());
        } else if (ContentFilter.isMovie(content)) {
            navigateToContent(content, action);
        } else if (ContentFilter.isChannel(content)) {
            navigateToChannel(content, action);
        } else if (ContentFilter.isCategory(content)) {

            String key = content.getId();
            if (key != null) {
                presenter.loadContent(key, content, action);
            }
        }
    }

    public void onCardSelected(ContentItem content) {
        Log.d("CategoryFragment", "onCardItemSelected() called with: content = " + content);
        pendingSlug = null;
        if (heroBanner != null) {
            heroBanner.reset();
        }
    }

    public void setupEventListeners() {
        Log.d("CategoryFragment", "setupEventListener() called");

        setOnItemViewClickedListener((OnItemViewClickedListener) (itemViewHolder, item, viewHolder, row) -> handleItemClick(this, itemViewHolder, item, viewHolder, row));
        setOnItemViewSelectedListener((OnItemViewSelectedListener) (itemViewHolder, item, viewHolder, row) -> handleItemSelected(this, itemViewHolder, item, viewHolder, row));
    }

    @Override
    public void addSimpleRow(
            String action,
            String title,
            String widgetName,
            ArrayList items
    ) {
        if (items == null || items.isEmpty()) {

            return;
        }

        // Simple rows get an empty header with id 0 and a SimplePresenter that uses the widget
        // name.
        HeaderItem rowHeader = new HeaderItem(0L, "");
        SimplePresenter rowPresenter = new SimplePresenter(widgetName, null, action);
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(rowPresenter);
        listRowAdapter.addAll(0, items);

        ListRow listRow = new ListRow(rowHeader, listRowAdapter);
        rowsAdapter.add(listRow);

        rowIndex++;

    }

    @Override
    public void onPause() {
        super.onPause();
        removeSpinner();
    }

    @Override
    public void onGetPageData(PageResponse data) {
        Log.d("CategoryFragment", "onGetPageData() called with: data = " + data);
        if (data == null) {
            return;
        }
        // The presenter builds rows from the page widgets and then shows them, which calls back
        // into the row-adding methods.
        presenter.showRows(presenter.buildRows(data.getWidgets()));
    }

    public void showToast(String message) {
        if (message != null && getActivity() != null) try {
            DeviceUtils.showToast(getActivity(), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingSlug != null) {
            // heroBanner is created in initContent, which runs from onCreateView before onResume,
            // so it is set here.
            heroBanner.loadSlug(pendingSlug);
        } else {
            heroBanner.reset();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // && binds tighter than ||, so the page reloads when it is empty, or when
        // MainApplication.isReady is set and this is the home category. For example, a filled home
        // page with isReady true reloads, and clearing the flag stops the next start from
        // reloading it again.
        if (rowsAdapter.size() == 0 ||
                MainApplication.isReady && categoryId == AnalyticsTracker.HOME_CATEGORY
        ) {

            MainApplication.isReady = false;
            presenter.loadCategory(categoryId);
        }
    }

    @Override
    public void showError(String message, Integer statusCode) {
        // A 401 replaces the message with the invalid-credentials text, and a 403 shows nothing.
        // Other codes, or no code, show the given message, and showToast skips a null message.
        if (statusCode != null) {
            if (statusCode == 401) {
                message = MainApplication.Companion.getInstance().getResources().getString(R.string.invalid_credentials);
            } else if (statusCode == 403) {
                return;
            }
        }
        showToast(message);
    }

    public static final class Companion {

        /**
         * The category id goes under "KEY_CATEGORY", which initContent reads back, and the
         * listener goes into the shared static field.
         */
        public final CategoryFragment newInstance(
                Context context,
                int categoryId,
                ContentListener listener
        ) {
            CategoryFragment fragment = new CategoryFragment(context, listener);

            Bundle args = new Bundle();
            args.putInt("KEY_CATEGORY", categoryId);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The private constructor makes the public Companion field the only instance.
         */
        private Companion() {
        }
    }
}
