/*
 * Shows a paged three-column grid of items for one widget slug taken from the launch intent.
 * onCreate builds the presenter and then binds views. Binding clears the list, attaches a fresh
 * adapter and asks the presenter for the first page. Each non-empty onResponse appends its page on
 * the UI thread, and an empty one sets endReached so requestNextPage stops sending requests. The
 * adapter's onLoadMore hook moves offset forward one page and requests again, so offset, items and
 * the loading flags are shared between the adapter callback and the response path. Clicking an
 * item opens the player for feed items and the details screen for everything else.
 */
package saas.ott.smarttv.ui.content_selector.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import analytics.AnalyticsEventMapper;
import cg.BaseActivity;
import com.alberia.bioscope.R;
import contract.ContentSelectorPresenter;
import contract.ContentSelectorView;
import types.ContentType;
import presenter.ContentSelectorPresenterImpl;
import presenter.ContentSelectorRepository;
import rf.AnalyticsTracker;
import di.DeviceUtils;
import di.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import saas.ott.smarttv.ui.content_selector.model.ContentSelectorResponse;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.player.view.PlayerActivity;

public class ContentSelectorActivity extends BaseActivity implements ContentSelectorView {
    // Number of items requested per page
    private static final int PAGE_SIZE = 20;

    private Context context;
    private ContentSelectorPresenter presenter;
    private RecyclerView contentListView, mostWatchListView;
    private TextView titleView;
    private ImageView backgroundView;
    /**
     * Both start empty and are overwritten from the intent extras in onCreate. slug is sent with
     * every page request and passed on to the details screen, and contentSelectorType only chooses
     * the analytics event name.
     */
    private String slug = "", contentSelectorType = "";
    /**
     * offset is the start index of the last page requested, which goes 0, 20, 40 as onLoadMore
     * fires. focusPosition records the position handed to onLoadMore.
     */
    private int offset = 0, focusPosition = 0;
    private final int limit = PAGE_SIZE;

    private ContentSelectorAdapter adapter;

    /**
     * loading is set while a page is being requested and cleared when a page is appended.
     * endReached is set by the first null or empty page and blocks any later request. firstLoad
     * stays true until a non-empty page has taken focus.
     */
    private boolean loading = false, endReached = false, firstLoad = true;
    /**
     * Handed to every adapter built in setupAdapter. appendItems adds each page here and then
     * tells the adapter which range was inserted.
     */
    private final ArrayList<ContentItem> items = new ArrayList<>();


    /**
     * Once endReached is set this returns without calling the presenter, so after an empty page no
     * scroll can trigger another load.
     */
    private void requestNextPage() {
        if (endReached) return;
        presenter.loadContent(slug, offset);
    }

    /**
     * Only the slug and selector-type extras are read back in onCreate.
     */
    public static void launch(Context context, String contentSelectorType, String contentId, String contentSlug) {
        Intent intent = new Intent(context, ContentSelectorActivity.class);
        intent.putExtra("BONGO_ID", contentId);
        intent.putExtra("BONGO_SLAG", contentSlug);
        intent.putExtra("CONTENT_SELECTOR_TYPE", contentSelectorType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);

    }


    /**
     * The flag only picks between the two event names; the slug is sent as the event value either
     * way.
     */
    private void trackAnalytics(String contentSelectorSlug, boolean isChannelSelector) {
        Log.d("ContentSelectorActivity", "trackAnalytics() called with: contentSelectorSlug = [" + contentSelectorSlug + "], isChannelSelector = [" + isChannelSelector + "]");
        trackEvent(isChannelSelector ? "channel_selector" : "content_selector", contentSelectorSlug);
    }

    /**
     * The order matters: the list is emptied and a new adapter attached before the request goes
     * out, so the returning page is appended to an empty list that the adapter already shows.
     */
    private void reloadContent() {
        loading = true;
        items.clear();
        setupAdapter();
        requestNextPage();
    }

    /**
     * Runs on the UI thread. offset is still the start of the page just added when the adapter is
     * told of the page's items. Focus is taken only once, on the first non-empty page, so later
     * pages don't pull focus back to the top.
     */
    private void appendItems(List<ContentItem> list, ContentSelectorResponse response) {
        loading = false;
        items.addAll(list);
        // Worked example: the first page has offset 0 and 20 items, so positions 0–19 are
        // inserted. After one onLoadMore the offset is 20, so the next 20 items are inserted at
        // 20–39.
        adapter.notifyItemRangeInserted(offset, list.size());
        // Each non-empty response must carry meta and widget, since the name is read through them
        // without null checks. The title is rewritten on every page.
        titleView.setText(response.getMeta().getWidget().getName());
        if (firstLoad) {
            if (items.size() > 0) {
                firstLoad = false;
                contentListView.requestFocus();
                contentListView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onItemClick(ContentItem item) {
        // A null item is ignored. The type must equal the FEED constant's name exactly, and that
        // case opens the player as a CHANNEL. Feed items need a non-null system id, or
        // requireNonNull throws NullPointerException. Every other type opens details with this
        // selector's slug.
        if (item == null) return;
        if (item.getType().compareTo(ContentType.FEED.name()) == 0) {
            Log.d("ContentSelectorActivity", "channel = [" + item + "]");
            trackItemClick(item, "live_tv");
            AnalyticsTracker.trackChannel(item);
            PlayerActivity.launch(context, Objects.requireNonNull(item.getSystemId()), ContentType.CHANNEL, false, item.isTvod());
        } else {
            Log.d("ContentSelectorActivity", "content = [" + item + "]");
            trackItemClick(item, "content");
            DetailsActivity.launch(context, item.getId(), item.getSystemId(), item.isTvod(), slug);
        }
    }

    private void trackItemClick(ContentItem item, String eventName) {
        trackEvent(eventName, item.getTitle());
        Analytics.INSTANCE.logEvent(AnalyticsEventMapper.toEvent(item));
    }

    @Override
    public void onResponse(ContentSelectorResponse response) {

        // Only a non-null, non-empty contents list is appended, and the append is posted with
        // runOnUiThread because it updates views. Any other response marks the end of the list.
        if (response.getContents() != null && response.getContents().size() > 0) {
            List<ContentItem> list = response.getContents();
            runOnUiThread(() -> appendItems(list, response));
        } else
            endReached = true;
    }

    public void setupAdapter() {
        // Builds a new adapter each time, and it wraps the same items list. Its onLoadMore
        // override is what drives paging after the first page.
        adapter = new ContentSelectorAdapter(this, items, this) {
            // Requests the next page when the list asks for more items
            @Override
            public void onLoadMore(final int position) {
                // offset moves forward before the request, so with PAGE_SIZE 20 the first call
                // asks for offset 20 and the second for 40.
                offset += PAGE_SIZE;
                Logger.log(TAG, "Offset size: " + offset);
                loading = true;
                focusPosition = position;
                requestNextPage();
            }
        };
        contentListView.setAdapter(adapter);
    }

    /**
     * Every view, including contentListView, is looked up before reloadContent runs, because
     * setupAdapter attaches the adapter to that view. Both grids use three columns laid out
     * vertically, but only contentListView gets an adapter here.
     */
    public void bindViews() {
        titleView = findViewById(R.id.txtTitle);
        backgroundView = findViewById(R.id.imgBackground);
        contentListView = findViewById(R.id.contentListView);
        mostWatchListView = findViewById(R.id.mostWatchListView);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        contentListView.setLayoutManager(layoutManager);
        contentListView.setNestedScrollingEnabled(false);
        contentListView.setFocusable(true);

        GridLayoutManager mostWatchLayoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        mostWatchListView.setLayoutManager(mostWatchLayoutManager);
        mostWatchListView.setNestedScrollingEnabled(false);
        mostWatchListView.setFocusable(true);


        reloadContent();

        // Visibility is set in both branches, so the layout's default never decides whether the
        // background shows.
        if (DeviceUtils.shouldHideBackground()){
            backgroundView.setVisibility(View.GONE);
        }else {
            backgroundView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Takes a View and ignores it, which is the signature that android:onClick handlers need. It
     * behaves exactly like the back key.
     */
    public void lyBackOnClick(View ignored) {
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_selector);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // context must be set before bindViews, which passes it to both GridLayoutManager
        // constructors.
        context = this;
        // The presenter must exist before bindViews, because bindViews calls reloadContent, which
        // calls the presenter.
        presenter = new ContentSelectorPresenterImpl(getDataSource(), this, new ContentSelectorRepository());
        Bundle bundle = getIntent().getExtras();
        // The extras are read before bindViews, so the first page request already uses the passed
        // slug. Without extras the slug stays empty.
        if (bundle != null) {
            slug = bundle.getString("BONGO_SLAG");
            contentSelectorType = bundle.getString("CONTENT_SELECTOR_TYPE");
        }
        bindViews();
        // Only the exact type "TYPE_CATCH_UP_TV_CHANNEL" is logged as a channel selector.
        trackAnalytics(slug, contentSelectorType.equals("TYPE_CATCH_UP_TV_CHANNEL"));
    }

}
