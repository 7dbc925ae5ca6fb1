/*
 * Builds rows of content cards for the player overlay on top of a leanback-style
 * RowsSupportFragment. The Companion factories store a JSON string under one of three argument
 * keys, and onViewCreated parses it with Gson and turns it into rows: rail-selector widgets, a
 * related-videos row, or a season row of episodes. Each row gets its own ContentSelectorPresenter
 * with a running row index. A card click is tracked for analytics first and then forwarded to the
 * listener as a bongo id. Every selection change also passes the row's selected item to the same
 * listener.
 */
package saas.ott.smarttv.ui.player.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alberia.bioscope.R;

import util.AnalyticsEvents;
import di.DeviceUtils;

import listeners.ContentItemClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import analytics.Analytics;
import analytics.AnalyticsEventMapper;

import analyticsmodel.AnalyticsParams;

import helpers.ContentHelper;

import cardpresenters.ContentSelectorPresenter;

import rf.AnalyticsTracker;
import tracking.EventLogger;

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
import saas.ott.smarttv.ui.home.model.AnalyticsWidget;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.Source;
import saas.ott.smarttv.ui.home.model.Widget;

public final class PlayerOverlayFragment extends RowsSupportFragment {
    /**
     * Index for the next row, passed to each row's presenter and incremented only when a row is
     * actually added, so empty lists use up no index.
     */
    private int rowCounter;
    private ContentItemClickListener clickListener;

    /**
     * Holds one ListRow per shown list; it is installed as the fragment's adapter in the
     * constructor, so rows added later appear without any further setup.
     */
    private final ArrayObjectAdapter rowsAdapter;

    public static final Companion companion = new Companion();

    /**
     * Only cards drawn by ContentSelectorPresenter that carry a ContentItem react; analytics are
     * recorded before onCardItemClicked forwards the click.
     */
    private static final void onItemViewClicked(PlayerOverlayFragment fragment, Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder viewHolder, Row row) {
        if ((itemViewHolder instanceof ContentSelectorPresenter.ViewHolder) && (item instanceof ContentItem)) {
            fragment.trackContentSelection((ContentSelectorPresenter.ViewHolder) itemViewHolder, (ContentItem) item);
            fragment.onCardItemClicked((ContentItem) item, fragment.getParentSlug(itemViewHolder.view), fragment.getWidgetName(itemViewHolder.view));
        }
    }

    /**
     * Runs on every selection change and passes whatever the rows adapter reports as selected for
     * that row. It uses the listener captured by the constructor, not the field, without a null
     * check, so a null listener fails on the first selection.
     */
    private static final void onItemSelected(PlayerOverlayFragment fragment, ContentItemClickListener contentItemClickListener, Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder viewHolder, Row row) {
        contentItemClickListener.onItemClicked(fragment.rowsAdapter.getSelectedItem(row));
    }

    public PlayerOverlayFragment(ContentItemClickListener contentItemClickListener) {
        this.rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

        // The adapter and both listeners are installed at construction, before any view exists, so
        // rows added in onViewCreated are already wired.
        setAdapter(this.rowsAdapter);
        setOnItemViewClickedListener((OnItemViewClickedListener) (itemViewHolder, item, viewHolder, row) -> onItemViewClicked(PlayerOverlayFragment.this, itemViewHolder, item, viewHolder, row));
        setOnItemViewSelectedListener((OnItemViewSelectedListener) (itemViewHolder, item, viewHolder, row) -> onItemSelected(PlayerOverlayFragment.this, contentItemClickListener, itemViewHolder, item, viewHolder, row));
        this.clickListener = contentItemClickListener;
    }

    private final String getParentSlug(View view) {
        // The card view must carry this tag, since toString is called on it without a null check;
        // getWidgetName has the same requirement for its tag.
        return view.getTag(R.string.parent_slug).toString();
    }

    private final String getWidgetName(View view) {
        return view.getTag(R.string.widget_name).toString();
    }

    private final void onCardItemClicked(ContentItem contentItem, String slug, String widgetName) {
        Log.d("PlayerOverlayFragment", "onCardItemClicked() called with: content = " + contentItem + ", slug = " + slug + ", widgetName = " + widgetName);
        if (contentItem == null) {
            return;
        }
        // The widget name and card click are logged before access is checked, so even clicks that
        // lead nowhere are recorded.
        EventLogger.logWidgetName(widgetName);
        AnalyticsTracker.INSTANCE.trackCardClick(contentItem);

        // A pay-per-view item is forwarded at once; any other item is forwarded only when
        // ContentHelper reports it as subscribed. For example, a non-pay-per-view, unsubscribed
        // item logs the click and then does nothing, and a null listener also ends the click
        // silently.
        if (!ContentHelper.isPayPerView(contentItem)) {
            if (ContentHelper.isSubscribed(contentItem)) {
                ContentItemClickListener contentItemClickListener = this.clickListener;

                if (contentItemClickListener != null) {
                    contentItemClickListener.onContentSelected(contentItem.getBongoId());
                    return;
                }
                return;
            }
        } else {
            ContentItemClickListener contentItemClickListener = this.clickListener;

            if (contentItemClickListener != null) {
                contentItemClickListener.onContentSelected(contentItem.getBongoId());
                return;
            }
            return;
        }
    }

    private final void showWidgetRows(List<? extends Widget> list) {
        // A null or empty list adds no rows. Widgets that fail isValidWidget are skipped, and
        // non-selector widgets are only gathered into otherWidgets.
        if (!(list == null || list.isEmpty())) {
            ArrayList otherWidgets = new ArrayList();
            for (Widget widget : list) {
                if (ContentHelper.isValidWidget(widget)) {
                    if (ContentHelper.isSelectorWidget(widget)) {
                        String widgetType = widget.getWidgetType();
                        // Upper-casing with Locale.ROOT makes the match ignore case regardless of
                        // device locale, so "rail_selector" matches too; a null type produces no
                        // row.
                        String upperCase = widgetType != null ? widgetType.toUpperCase(Locale.ROOT) : null;
                        if (upperCase != null) {
                            // Only rail selectors become rows here; other selector types are skipped.
                            switch (upperCase) {
                                case "RAIL_SELECTOR":
                                    break;
                                case "RAIL_SELECTOR_LANDSCAPE":
                                    break;
                                case "RAIL_SELECTOR_PORTRAIT":
                                    break;
                                // A banner selector reads its contents but adds no row.
                                case "BANNER_SELECTOR": {
                                    Source source = widget.getSource();
                                    if (source != null) {
                                        source.getContents();
                                    }
                                    continue;
                                }
                                default:
                                    continue;
                            }
                            Source source = widget.getSource();
                            // Contents may be null here; showContentLazy drops null and empty
                            // lists.
                            List contents = source != null ? source.getContents() : null;
                            String slug = widget.getSlug();
                            String name = widget.getName();
                            AnalyticsWidget analyticsWidget = widget.getAnalytics();
                            // Stays null when the widget carries no analytics block.
                            String widgetName = null;
                            if (analyticsWidget != null) {
                                widgetName = analyticsWidget.getWidgetName();
                            }
                            showContentLazy(slug, name, widgetName, contents);
                        }
                    } else {
                        otherWidgets.add(widget);
                    }
                }
            }
        }
    }

    private final void showContentLazy(String slug, String title, String widgetName, List<? extends ContentItem> list) {
        Log.d("PlayerOverlayFragment", "showContentLazy() called with: slug = " + slug + ", title = " + title + ", widgetName = " + widgetName + ", items = " + (list != null ? Integer.valueOf(list.size()) : null));

        // Nothing is added for a null or empty list, and rowCounter is not advanced.
        if ((list == null || list.isEmpty())) {
            return;
        }
        HeaderItem headerItem = new HeaderItem(title);
        ContentSelectorPresenter contentSelectorPresenter = new ContentSelectorPresenter(title, slug, widgetName, this.rowCounter++, true);
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(contentSelectorPresenter);
        // The items are inserted at position 0 of the fresh row adapter, so they keep their list
        // order.
        listRowAdapter.addAll(0, list);
        ListRow listRow = new ListRow(headerItem, listRowAdapter);
        // Rows are appended at the end, so they appear in the order showContentLazy is called.
        this.rowsAdapter.add(listRow);
    }

    private final void trackContentSelection(ContentSelectorPresenter.ViewHolder viewHolder, ContentItem contentItem) {
        Log.d("PlayerOverlayFragment", "trackAnalyticsContentSelectorContentClick() called with: itemViewHolder = " + viewHolder + ", item = " + contentItem);
        // Nothing is tracked while analytics are disabled on the device.
        if (!DeviceUtils.isAnalyticsEnabled()) {
            return;
        }
        Object position = viewHolder.view.getTag(R.string.selector_position);
        Object title = viewHolder.view.getTag(R.string.selector_title);
        // Both the selector_position and selector_title tags are needed; the position tag must
        // hold an Integer because of the cast below. The screen name sent is fixed to "page_home".
        if (position != null && title != null) {
            AnalyticsParams analyticsParams = AnalyticsEventMapper.toEvent(contentItem);
            Analytics.INSTANCE.trackSelectorClick(analyticsParams, title.toString(), (Integer) position, contentItem.isPremium(), "page_home");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle args = getArguments();
        if (args != null) {
            // Each key is checked on its own, in the order channels, contents, episodes. Every
            // factory sets just one key, so normally exactly one block runs.
            String channelsJson = args.getString("KEY_ITEMS_CHANNELS");
            if (channelsJson != null) {
                // The anonymous TypeToken subclass keeps the generic list type at runtime so Gson
                // can build a typed list from the JSON.
                Type listType = new TypeToken<List<? extends Widget>>() {
                }.getType();
                Object channels = new Gson().fromJson(channelsJson, listType);
                showWidgetRows((List) channels);
            }
            String contentsJson = args.getString("KEY_ITEMS_CONTENTS");
            if (contentsJson != null) {
                Type listType = new TypeToken<List<? extends ContentItem>>() {
                }.getType();
                Object contents = new Gson().fromJson(contentsJson, listType);
                showContentLazy("Recommended", "Related Videos", AnalyticsEvents.WIDGET_RELATED_VIDEOS, (List) contents);
            }
            String episodesJson = args.getString("KEY_ITEMS_EPISODES");
            if (episodesJson != null) {
                Type listType = new TypeToken<List<? extends ContentItem>>() {
                }.getType();
                Object episodes = new Gson().fromJson(episodesJson, listType);
                // The season number falls back to 0 when the key is absent; with seasonNumber 2
                // the header reads "Season 2".
                showContentLazy("Seasons", "Season " + args.getInt("KEY_SEASON_NUMBER"), AnalyticsEvents.WIDGET_SEASONS, (List) episodes);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Wraps widget JSON for the channels path in onViewCreated; the listener goes to the
         * constructor and receives both clicks and selections.
         */
        public final PlayerOverlayFragment newChannelsInstance(String contentList, ContentItemClickListener listener) {
            PlayerOverlayFragment playerOverlayFragment = new PlayerOverlayFragment(listener);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ITEMS_CHANNELS", contentList);
            playerOverlayFragment.setArguments(bundle);
            return playerOverlayFragment;
        }

        /**
         * Wraps content-item JSON that onViewCreated shows as a single "Related Videos" row.
         */
        public final PlayerOverlayFragment newContentsInstance(String contentList, ContentItemClickListener listener) {
            PlayerOverlayFragment playerOverlayFragment = new PlayerOverlayFragment(listener);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ITEMS_CONTENTS", contentList);
            playerOverlayFragment.setArguments(bundle);
            return playerOverlayFragment;
        }

        /**
         * Wraps episode JSON together with the season number used in the row header.
         */
        public final PlayerOverlayFragment newEpisodesInstance(String contentList, ContentItemClickListener listener, int seasonNumber) {
            PlayerOverlayFragment playerOverlayFragment = new PlayerOverlayFragment(listener);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ITEMS_EPISODES", contentList);
            bundle.putInt("KEY_SEASON_NUMBER", seasonNumber);
            playerOverlayFragment.setArguments(bundle);
            return playerOverlayFragment;
        }
    }

}
