/*
 * Shows the rows of one content category and serves as the HomeView for a CategoryPresenter. The
 * category string travels in the fragment arguments. onStart asks the presenter to load it only
 * while the row adapter is empty. Each show method appends one ListRow to the shared rowsAdapter.
 * A ProgressFragment is added on view creation while there are no rows, and hideLoading removes
 * it; onPause also calls hideLoading. Click and selection listeners route items to the presenter
 * or to BackgroundController, and bannerUrl carries the selected slide's image over to onResume.
 */
package com.alberia.bioscope.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import saas.ott.custom_leanback.app.RowsSupportFragment;
import saas.ott.custom_leanback.widget.ArrayObjectAdapter;
import saas.ott.custom_leanback.widget.HeaderItem;
import saas.ott.custom_leanback.widget.ListRow;
import saas.ott.custom_leanback.widget.ListRowPresenter;
import saas.ott.custom_leanback.widget.OnItemViewClickedListener;
import saas.ott.custom_leanback.widget.OnItemViewSelectedListener;
import com.alberia.bioscope.R;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.util.BackgroundController;
import com.alberia.bioscope.home.repository.HomeDataSourceImpl;
import com.alberia.bioscope.presenter.CategoryPresenter;
import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.home.model.Channel;
import com.alberia.bioscope.home.model.Slide;
import com.alberia.bioscope.home.model.VideoContent;
import com.alberia.bioscope.player.view.PlayerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategoryBrowseFragment extends RowsSupportFragment implements HomeView {

    /**
     * Created with the fragment, not the view, so rows persist when the view is recreated on a
     * cached instance. The size() == 0 checks in onViewCreated and onStart rely on this.
     */
    private final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
    private HomeItemListener browsePresenter;
    /**
     * The list from the latest showChannelSection call; it stays null until one runs.
     */
    private ArrayList<Channel> channelList;

    /**
     * Null means the default background; otherwise it is the URL of the last selected slide image.
     */
    private String bannerUrl;
    private BackgroundController contentLoader;
    private String category;
    private ProgressFragment rowsFragment;

    public CategoryBrowseFragment() {
        // To set rows for this fragment
        setAdapter(rowsAdapter);
        // Passing this gives the presenter the HomeView methods implemented below.
        browsePresenter = new CategoryPresenter(this, new HomeDataSourceImpl());
    }

    /**
     * The category travels in the arguments under KEY_CATEGORY and is read back in onActivityCreated.
     */
    public static CategoryBrowseFragment createInstance(String category) {
        Log.d("CategoryBrowseFragment", "newInstance() called with: category = [" + category + "]");

        CategoryBrowseFragment categoryBrowseFragment = new CategoryBrowseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CATEGORY", category);
        categoryBrowseFragment.setArguments(bundle);
        return categoryBrowseFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the activity, so it is created here rather than in the constructor.
        // onActivityCreated runs before onResume, which uses it.
        contentLoader = new BackgroundController(getActivity());
        // Without arguments, category stays null, and that null is what onStart passes to
        // loadCategory.
        if (getArguments() != null) {
            category = getArguments().getString("KEY_CATEGORY");
        }

        bindListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new ProgressFragment is made on every view creation but is added only when no rows
        // exist yet. hideLoading always removes the latest one.
        rowsFragment = new ProgressFragment();
        if (rowsAdapter.size() == 0) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.main_browse_fragment, rowsFragment);
            fragmentTransaction.commit();
        }
    }

    public void bindListeners() {
        // Each type is routed only when its view or holder also matches: a slide needs
        // SlidePresenter's ImageView, and videos and channels need their own holder types. Any
        // other combination is ignored.
        setOnItemViewClickedListener((OnItemViewClickedListener) (itemViewHolder, item, rowViewHolder, row) -> {
            if ((itemViewHolder.view instanceof ImageView) && item instanceof Slide) {
                browsePresenter.onSlideSelected((Slide) item);
            } else if (itemViewHolder instanceof VideoContentPresenter.VideoContentViewHolder && item instanceof VideoContent) {
                browsePresenter.onVideoSelected((VideoContent) item);
            } else if (itemViewHolder instanceof ChannelPresenter.ChannelViewHolder && item instanceof Channel) {
                browsePresenter.onChannelSelected((Channel) item);
            }
        });


        setOnItemViewSelectedListener((OnItemViewSelectedListener) (itemViewHolder, item, rowViewHolder, row) -> {
            // Focusing a video or channel clears bannerUrl, so onResume then shows the default
            // background.
            if (item instanceof VideoContent | item instanceof Channel) {
                bannerUrl = null;
                contentLoader.setDefaultBackground();
            } else if (item instanceof Slide) {
                // Kept in bannerUrl so onResume can load it again.
                bannerUrl = RetrofitClient.host("https://cdn.streaming.example/upload/slide/tivoBannerLandscape/xhd/") + ((Slide) item).getImages().getName();
                contentLoader.scheduleBackground(bannerUrl);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerUrl != null) {
            contentLoader.loadBackground(bannerUrl);
        } else {
            contentLoader.setDefaultBackground();
        }
    }

    @Override
    public void onPause() {
        // Removes the loading fragment before the fragment pauses, so it is not left in place when
        // the user leaves.
        hideLoading();
        super.onPause();
    }

    /**
     * Sorts the caller's list in place by ascending displayOrder. Orders 3, 1, 2 become 1, 2, 3,
     * and the stable sort keeps ties in their original order.
     */
    private void sortSlidesByOrder(List<Slide> slides) {
        Collections.sort(slides, new Comparator<Slide>() {
            @Override
            public int compare(Slide slide1, Slide slide2) {
                return Integer.compare(slide1.getDisplayOrder(), slide2.getDisplayOrder());
            }
        });
    }

    // HomeView Overridden methods
    @Override
    public void showFeaturedSection(String header, List<VideoContent> videoContentList) {
        Log.d("CategoryBrowseFragment", "showFeatureVideo: ");
        HeaderItem lsHeader = new HeaderItem(header);
        VideoContentPresenter videoContentPresenter = new VideoContentPresenter();
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(videoContentPresenter);
        // Inserting at index 0 of a new, empty adapter keeps the list's order.
        rowsAdapter.addAll(0, videoContentList);
        this.rowsAdapter.add(new ListRow(lsHeader, rowsAdapter));
    }

    @Override
    public void showContentSection(String header, List<VideoContent> videoContentList) {
        Log.d("CategoryBrowseFragment", "showVideoContent: ");
        HeaderItem lsHeader = new HeaderItem(header);
        VideoContentPresenter videoContentPresenter = new VideoContentPresenter();
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(videoContentPresenter);
        rowsAdapter.addAll(0, videoContentList);
        this.rowsAdapter.add(new ListRow(lsHeader, rowsAdapter));
    }

    @Override
    public void showSlides(List<Slide> slides) {
        Log.d("CategoryBrowseFragment", "showBanner: ");
        // Sorting happens before insertion so the carousel follows displayOrder; this also
        // reorders the list the caller passed in.
        sortSlidesByOrder(slides);
        // The slide row gets id 0 and an empty header name.
        HeaderItem lsHeader = new HeaderItem(0L, "");
        SlidePresenter slidePresenter = new SlidePresenter();
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(slidePresenter);
        rowsAdapter.addAll(0, slides);
        this.rowsAdapter.add(new ListRow(lsHeader, rowsAdapter));
    }

    @Override
    public void showChannelSection(String header, ArrayList<Channel> channels) {
        Log.d("CategoryBrowseFragment", "showLiveChannel: ");
        HeaderItem lsHeader = new HeaderItem(header);
        ChannelPresenter channelPresenter = new ChannelPresenter();
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(channelPresenter);
        rowsAdapter.addAll(0, channels);
        this.rowsAdapter.add(new ListRow(lsHeader, rowsAdapter));
        // Remembered for navigateToPlayChannel.
        this.channelList = channels;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A cached instance that already has rows is not reloaded. category may still be null if
        // there were no arguments.
        if (rowsAdapter.size() == 0) {
            browsePresenter.loadCategory(category);
        }
    }

    @Override
    public void showError(String message) {
        // A null message, or a fragment with no activity, shows nothing.
        if (message != null && getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showEmptyState() {
        // After this the adapter is empty, so the next onStart triggers a new load.
        if (rowsAdapter.size() > 0) {
            rowsAdapter.removeItems(0, rowsAdapter.size());
        }
    }

    @Override
    public void hideLoading() {
        // The removal runs whether or not the loading fragment is currently added. Any exception
        // is caught and only printed.
        try {
            if (getFragmentManager() != null) {
                FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                mFragmentTransaction.remove(rowsFragment);
                mFragmentTransaction.commit();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void navigateTo(Class activity, String bongoId) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), activity);
        if (bongoId != null) {
            intent.putExtra("BONGO_ID", bongoId);
        }

        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToDetails(String bongoId, boolean isPremium, boolean showNotification) {
        if (getActivity() == null) {
            return;
        }
        Log.d("CategoryBrowseFragment", "navigateToDetails() called with: bongoId = [" + bongoId + "], isPremium = [" + isPremium + "], showNotification = [" + showNotification + "]");
        DetailsActivity.startDetails(getActivity(), isPremium, showNotification, bongoId);
    }

    @Override
    public void navigateToPlayChannel(Channel channel) {
        if (getActivity() == null) {
            return;
        }

        Log.d("CategoryBrowseFragment", "navigateToPlayChannel() called with: channel = [" + channel + "]");
        // channelList is null if showChannelSection never ran.
        PlayerActivity.startWithChannel(getActivity(), channel, channelList);
    }
}
