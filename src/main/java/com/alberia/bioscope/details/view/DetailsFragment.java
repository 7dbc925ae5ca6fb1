/*
 * Drives the details screen as the view side of a presenter. onActivityCreated sets up the
 * background, creates DetailsPresenterImpl with a DetailsLoaderImpl, reads BONGO_ID from the
 * activity intent, opens a cancelable progress dialog, and asks the presenter for details and then
 * the profile. The presenter answers through the DetailsView methods. hideContent builds
 * rowsAdapter, showContent picks an image URL and passes everything to loadImage, showEmptyState
 * installs item clicks, and showLoading relaunches the details screen as premium. rowsAdapter is
 * shared state, so hideContent must run before the image callback adds rows.
 */
package com.alberia.bioscope.details.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import saas.ott.custom_leanback.app.BackgroundHelper;
import saas.ott.custom_leanback.app.DetailsSupportFragment;
import saas.ott.custom_leanback.widget.ArrayObjectAdapter;
import saas.ott.custom_leanback.widget.ListRow;
import saas.ott.custom_leanback.widget.ListRowPresenter;
import saas.ott.custom_leanback.widget.ClassPresenterSelector;
import saas.ott.custom_leanback.widget.DetailsOverviewRow;
import saas.ott.custom_leanback.widget.OnItemViewClickedListener;
import saas.ott.custom_leanback.widget.FullWidthDetailsOverviewRowPresenter;
import saas.ott.custom_leanback.widget.HeaderItem;
import com.alberia.bioscope.R;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.details.contract.DetailsMessageView;
import com.alberia.bioscope.details.contract.DetailsView;
import com.alberia.bioscope.details.api.DetailsLoaderImpl;
import com.alberia.bioscope.details.model.Embedded;
import com.alberia.bioscope.details.model.Episode;
import com.alberia.bioscope.details.model.RelatedContent;
import com.alberia.bioscope.details.presenter.DetailsPresenterImpl;
import com.alberia.bioscope.player.view.PlayerActivity;
import com.alberia.bioscope.util.CommonUtils;

import java.util.List;

/**
 * Details screen. It builds an overview row plus related rows and hands the adapter over only once
 * the background image has arrived or failed.
 */
public class DetailsFragment extends DetailsSupportFragment implements DetailsView {
    private static final String TAG = "DetailsFragment";
    /**
     * Created in onActivityCreated. Clicks on related items are routed back through it.
     */
    private DetailsMessageView detailsPresenter;
    /**
     * Obtained for the hosting activity in initBackground and released in onDestroy, so onDestroy
     * depends on initBackground having run.
     */
    private BackgroundHelper backgroundManager;
    /**
     * Maps DetailsOverviewRow to the overview presenter and ListRow to a plain list row presenter.
     * It is built in hideContent.
     */
    private ClassPresenterSelector presenterSelector;
    /**
     * Null until hideContent runs. The image callbacks and both add-row methods dereference it.
     */
    private ArrayObjectAdapter rowsAdapter;
    private DisplayMetrics displayMetrics;
    /**
     * Shown in onActivityCreated and dismissed by either image callback.
     */
    private ProgressDialog progressDialog;
    /**
     * Comes from the launching intent's BONGO_ID extra. It stays null when the extra is absent,
     * and showLoading passes it on.
     */
    private String bongoId;

    /**
     * Rows are added inside the bitmap callback, or the failure callback with the error drawable.
     * Until either runs, no rows show and the progress dialog stays open.
     */
    private void loadImage(DetailsOverviewRow dor, String bongoId, String imgUrl, List<RelatedContent> relatedContentList, List<Episode> episodeList) {
        Log.d(TAG, "loadImage: imgUrl: " + imgUrl);
        // A failed load yields the default background drawable in onLoadFailed. No fade animation
        // is applied.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .error(R.drawable.default_background)
                .dontAnimate();

        com.bumptech.glide.RequestBuilder<Bitmap> glideRequest = com.bumptech.glide.Glide.with(this)
                .asBitmap();
        glideRequest.load(imgUrl);

        glideRequest.apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {

                        // The dialog closes before any rows are added, so it disappears as soon as
                        // the image result is known.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        dor.setImageBitmap(DetailsFragment.this.getActivity(), resource);
                        // Adapter order is display order: the overview row, then related content,
                        // then episodes only for a non-null, non-empty list.
                        rowsAdapter.add(dor);
                        addRelatedContentRow(relatedContentList);
                        if (episodeList != null && episodeList.size() > 0) {
                            addRelatedEpisodeRow(episodeList);
                        }

                        // The image arrives asynchronously. The adapter is handed over only when
                        // getActivity() is non-null and not destroyed.
                        if (DetailsFragment.this.getActivity() != null && !DetailsFragment.this.getActivity().isDestroyed()) {
                            DetailsFragment.this.setAdapter(rowsAdapter);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Reuses the success path with no bitmap, so the rows still appear and the
                        // dialog closes. The error drawable is then placed on the row after it has
                        // been added.
                        onResourceReady(null, null);
                        dor.setImageDrawable(errorDrawable);
                    }
                });

    }

    /**
     * getActivity must be non-null here, which holds when this is called from onActivityCreated.
     */
    private void initBackground() {
        backgroundManager = BackgroundHelper.getInstance(getActivity());
        backgroundManager.attachWindow(getActivity().getWindow());
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Does nothing. The title is bound by MovieDetailsViewHolder instead.
     */
    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showContent(Embedded embedded, List<RelatedContent> relatedContentList, List<Episode> episodeList) {

        // With a null embedded no rows are added, so the progress dialog stays open until the user
        // cancels it.
        if (embedded == null)
            return;
        Log.d(TAG, "showDetailsOverviewRow: ");
        DetailsOverviewRow dor = new DetailsOverviewRow(embedded);

        // This local shadows the field and holds the content's id. The episode image path below
        // also uses this content id.
        String bongoId = embedded.getContent().getBongoId();
        String imgUrl;
        // With a selected episode, the URL is the episode landscape prefix passed through
        // RetrofitClient.host, followed by the id and .jpg, so id 42 ends in 42.jpg. Without one,
        // CommonUtils builds the URL from the content.
        if (embedded.getSelectedEpisode() != null) {
            imgUrl = RetrofitClient.host("https://cdn.streaming.example/upload/episode/landscape/hd/") + bongoId + ".jpg";
        } else {
            imgUrl = CommonUtils.getImageUrl(embedded.getContent());
        }

        loadImage(dor, bongoId, imgUrl, relatedContentList, episodeList);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onCreate: ");

        // Must come before setDrawable below, which uses backgroundManager.
        initBackground();

        detailsPresenter = new DetailsPresenterImpl(this, new DetailsLoaderImpl());

        if(getActivity().getIntent() != null){
            bongoId = getActivity().getIntent().getStringExtra("BONGO_ID");
        }


        backgroundManager.setDrawable(getResources().getDrawable(R.drawable.details_page_bg));

        // Cancelling the dialog finishes the hosting activity, which is the way out if content
        // never arrives.
        progressDialog = CommonUtils.showProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getActivity().finish();
            }
        });
        // bongoId may be null here when the intent had no BONGO_ID extra.
        detailsPresenter.loadDetails(bongoId);
        detailsPresenter.loadProfile();
    }

    /**
     * Starts the given activity class with a plain intent and no extras. It does nothing once the
     * fragment is detached.
     */
    @Override
    public void openScreen(Class screen) {
        if (getActivity() != null) {
            getActivity().startActivity(new Intent(getContext(), screen));
        }
    }

    /**
     * Installs the item click handler. A RelatedContent item asks the presenter for that item's
     * details, and an Episode item starts playback with a null third argument. Every other item,
     * including the overview row, is ignored.
     */
    @Override
    public void showEmptyState() {
        Log.d(TAG, "setItemClickedListener: ");
        setOnItemViewClickedListener((OnItemViewClickedListener) (itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof RelatedContent) {
                detailsPresenter.showRelatedItemDetails(((RelatedContent) item).getBongoId());
            }

            if (item instanceof Episode) {
                PlayerActivity.startWithEpisode(getActivity(), (Episode) item,null);
            }


        });
    }

    /**
     * Builds the presenter selector and the empty rowsAdapter that loadImage fills later. Calling
     * it again replaces rowsAdapter and drops any rows already added.
     */
    @Override
    public void hideContent() {


        FullWidthDetailsOverviewRowPresenter dorPresenter =
                new DetailsOverviewRowPresenter(new MovieDetailsPresenter(),
                        new DetailsOverviewDescriptionPresenter());

        // The overview row starts fully expanded and takes no part in the entrance transition.
        dorPresenter.setParticipatingEntranceTransition(false);
        dorPresenter.setInitialState(FullWidthDetailsOverviewRowPresenter.STATE_FULL);

        presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(DetailsOverviewRow.class, dorPresenter);
        ListRowPresenter listRowPresenter = new ListRowPresenter();

        presenterSelector.addClassPresenter(ListRow.class, listRowPresenter);

        rowsAdapter = new ArrayObjectAdapter(presenterSelector);


    }


    /**
     * Releases the background helper obtained in initBackground.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        backgroundManager.release();
    }


    /**
     * Wraps the related list in a ContentPresenter-backed adapter and appends it as a row with
     * header id 0. The episode row uses the same header id.
     */
    public void addRelatedContentRow(List<RelatedContent> relatedContentList) {
        Log.d(TAG, "showRelatedContentListRow: ");
        String title = getString(R.string.related_movies);
        HeaderItem mHeaderItem = new HeaderItem(0, title);
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new ContentPresenter());
        listRowAdapter.addAll(0, relatedContentList);
        rowsAdapter.add(new ListRow(mHeaderItem, listRowAdapter));
    }

    /**
     * Same as the content row, but with an EpisodePresenter and the related episodes title.
     */
    public void addRelatedEpisodeRow(List<Episode> relatedEpisodeList) {
        Log.d(TAG, "showRelatedEpisodeListRow: ");
        String episode = getString(R.string.related_episodes);
        HeaderItem mHeaderItem = new HeaderItem(0, episode);
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new EpisodePresenter());
        listRowAdapter.addAll(0, relatedEpisodeList);
        rowsAdapter.add(new ListRow(mHeaderItem, listRowAdapter));

    }


    @Override
    public void showError(String error) {
        // Nothing is shown when the fragment is detached or the message is null.
        if (getActivity() != null && error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Relaunches the details screen for the current bongoId with both the premium and notification
     * flags set to true, going through SubscriptionGate via startDetails. Any exception is printed
     * and swallowed. If getActivity is null, startDetails launches nothing.
     */
    @Override
    public void showLoading() {
        Log.d(TAG, "userNotSubscribed: ");
        try {
            DetailsActivity.startDetails(getActivity(),true, true,bongoId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a new details screen with a plain startActivity rather than startDetails, then
     * finishes the current screen so Back does not return to it.
     */
    @Override
    public void showRelatedItemDetails(String bongoId) {
        Log.d(TAG, "showRelatedItemDetails() called with: bongoId = [" + bongoId + "]");

        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            // Without an id no extra is sent, so the new fragment's bongoId stays null.
            if (bongoId != null) {
                intent.putExtra("BONGO_ID", bongoId);
            }

            getActivity().startActivity(intent);
            getActivity().finish();
        }


    }


}
