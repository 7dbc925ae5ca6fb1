/*
 * Drives a details screen: it asks the loader for one item by id and turns the result into calls
 * on the view. On success it copies any pre-roll ad tag onto the content and the selected episode,
 * then shows the item with its related content and episodes. It then stores playback settings in
 * GlobalHolder.sharedState, which is shared across the process. A 403 reopens the splash screen,
 * and other failures show the loader's message.
 */
package com.alberia.bioscope.details.presenter;

import android.util.Log;

import com.alberia.bioscope.ads.Advertisement;
import com.alberia.bioscope.ads.AdvertisementUtils;
import com.alberia.bioscope.api.network.NetworkCallImpl;
import com.alberia.bioscope.details.api.DetailsLoader;
import com.alberia.bioscope.details.contract.DetailsMessageView;
import com.alberia.bioscope.details.contract.DetailsView;
import com.alberia.bioscope.details.model.ContentDetails;
import com.alberia.bioscope.details.model.DetailsResponse;
import com.alberia.bioscope.details.model.Embedded;
import com.alberia.bioscope.details.model.Episode;
import com.alberia.bioscope.details.model.RelatedContent;
import com.alberia.bioscope.details.model.Sources;
import com.alberia.bioscope.details.view.DetailsCallback;
import com.alberia.bioscope.playback.PlaybackProperty;
import com.alberia.bioscope.splash.view.SplashActivity;
import com.alberia.bioscope.util.CommonUtils;
import com.alberia.bioscope.util.GlobalHolder;

import java.util.List;

public class DetailsPresenterImpl implements DetailsMessageView {

    private final DetailsView view;
    private final DetailsLoader repository;

    public DetailsPresenterImpl(DetailsView view, DetailsLoader repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Sets GlobalHolder.sharedState from the loaded item: to a new PlaybackProperty with a fresh
     * UUID when CommonUtils.hasImages accepts it, or to null when it does not. A null embedded,
     * sources or content returns early and leaves the previous value in place.
     */
    private void saveZenocxProperty(Embedded embedded) {

        Log.d("DetailsPresenterImpl", "saveZenocxProperty: called");
        if (embedded == null) {
            return;
        }

        PlaybackProperty playbackProperty;
        if (!CommonUtils.hasImages(embedded)) {
            Log.d("DetailsPresenterImpl", "saveZenocxProperty: not zenocx content");
            playbackProperty = null;
        } else {
            Sources dataSources = embedded.getSources();
            if (dataSources == null) {
                return;
            }

            ContentDetails content = embedded.getContent();
            if (content == null) {
                return;
            }

            String language = content.getLanguage();

            playbackProperty = new PlaybackProperty(
                    true,
                    dataSources.getHeartbeatdur(),
                    dataSources.getActivedur(),
                    language,
                    CommonUtils.generateUuid()
            );
            Log.d("DetailsPresenterImpl", "saveZenocxProperty: property: " + playbackProperty);
        }
        GlobalHolder.sharedState = playbackProperty;
    }

    @Override
    public void loadDetails(String contentId) {
        // This starts a details load; onReady shows loading before the result
        // arrives.
        repository.loadDetails(contentId, new DetailsCallback<DetailsResponse>() {

            @Override
            public void onReady() {
                view.showLoading();
            }

            @Override
            public void onResult(boolean isSuccess, DetailsResponse data, int statusCode, String errorMessage) {
                if (view == null) return;
                if (isSuccess) {
                    // Content is hidden first; if an exception stops the steps below, it stays
                    // hidden.
                    view.hideContent();
                    try {
                        if (data != null && data.getEmbedded() != null) {
                            Embedded embedded = data.getEmbedded();
                            if (data.getEmbedded().getAdvertisement() != null) {
                                Advertisement adTag = embedded.getAdvertisement();
                                // The tag is copied only when AdvertisementUtils.hasPreRollAd
                                // accepts it, and before showContent, so the view receives a
                                // content and selected episode that already carry it.
                                if (AdvertisementUtils.hasPreRollAd(adTag)) {
                                    embedded.getContent().setPreRollAdsTag(adTag.getPreRollTag());
                                    if (embedded.getSelectedEpisode() != null)
                                        embedded.getSelectedEpisode().setPreRollAdsTag(adTag.getPreRollTag());
                                }
                            }
                            List<RelatedContent> relatedContent = embedded.getRelatedContents();
                            List<Episode> episodes = data.getEmbedded().getContent().getEpisodes();
                            view.showContent(embedded, relatedContent, episodes);
                            // Runs after showContent, so the shared playback property is replaced
                            // only once the view has been handed the new item.
                            saveZenocxProperty(embedded);

                            // The image address is the item's bongo id with a .jpg suffix,
                            // appended to a fixed prefix.
                            view.showTitle("https://cdn.streaming.example/upload/content/landscape/sd/" + data.getEmbedded().getContent().getBongoId() + ".jpg");

                            view.showEmptyState();
                        }
                    } catch (Exception e) {
                        // Any exception in the steps above is printed and not passed on, so the
                        // callback returns normally.
                        e.printStackTrace();
                    }
                } else if (statusCode == 403) {
                    // Status 403 sends the user back to the splash screen instead of showing an
                    // error.
                    view.openScreen(SplashActivity.class);
                } else {
                    // Every other failure shows the message the loader passed.
                    view.showError(errorMessage);
                }
            }
        });
    }

    @Override
    public void loadProfile() {
        // The profile is requested only when no stored code exists; the call gets a null argument
        // and nothing here waits for its result.
        if (CommonUtils.getStoredCode() == null) {
            new NetworkCallImpl().getProfileInfo(null);
        }
    }

    @Override
    public void showRelatedItemDetails(String bongoId) {
        // Passes the id straight to the view; nothing is loaded here.
        view.showRelatedItemDetails(bongoId);
    }
}
