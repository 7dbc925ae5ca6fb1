/*
 * Turns a category name into one repository request and shows the response on a HomeView, and
 * turns item, slide and channel clicks into navigation calls on that same view. Each load method
 * passes a callback that first hides the loading indicator and then either fills the screen
 * section by section or handles the failure: a 403 sends the user to SplashActivity, and any other
 * failure shows the error text. The view and repository come in through the constructor and are
 * the only state, so no result is kept between calls.
 */
package com.alberia.bioscope.presenter;

import android.util.Log;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.home.view.HomeItemListener;
import com.alberia.bioscope.home.view.HomeView;
import com.alberia.bioscope.home.model.Channel;
import com.alberia.bioscope.home.model.ContentSelector;
import com.alberia.bioscope.home.model.Slide;
import com.alberia.bioscope.home.model.VideoContent;
import com.alberia.bioscope.home.repository.HomeDataSource;
import com.alberia.bioscope.splash.view.SplashActivity;

public class CategoryPresenter implements HomeItemListener {

    private final HomeView view;
    private final HomeDataSource repository;

    public CategoryPresenter(HomeView view,
                             HomeDataSource repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadCategory(String categoryName) {
        // Unknown names match no case and do nothing, so no request is made and the loading state
        // is left as it was; a null name throws NullPointerException, because a switch on a String
        // calls hashCode.
        switch (categoryName) {
            case "CATEGORY_HOME":
                loadHome();
                break;
            case "CATEGORY_MOVIE":
                loadMovies();
                break;
            case "CATEGORY_DRAMA":
                loadDrama();
                break;
            case "CATEGORY_SPORT":
                loadSports();
                break;
            case "CATEGORY_LIVE_CHANNEL":
                loadLiveChannels();
                break;
            case "CATEGORY_TV_SHOW":
                loadTvShows();
                break;
        }
    }

    private void loadHome() {
        repository.loadHome((isSuccess, result, code, errorMsg) -> {
            view.hideLoading();
            // Success needs both the flag and a 200 code; for example, isSuccess true with code
            // 204 goes to the else branch and shows errorMsg.
            if (isSuccess && code == 200) {
                view.showEmptyState();
                // Only the first banner's slides are shown; an empty banner list throws
                // IndexOutOfBoundsException inside the callback.
                view.showSlides(result.getBanners().get(0).getSlides());
                view.showChannelSection(result.getChannelSelector().getTitle(), result.getChannelSelector().getChannels());

                // Featured is optional and is skipped when null, while the channel selector and
                // the content selectors are read with no null check.
                if (result.getFeatured() != null) {
                    view.showFeaturedSection(result.getFeatured().getTitle(), result.getFeatured().getContents());
                }
                // One section is added per selector, in list order and after slides, channels and
                // featured, so the response's order is the screen order.
                for (ContentSelector selector : result.getContentSelectors()) {
                    view.showContentSection(selector.getTitle(), selector.getContents());
                }
            } else {
                // A 403 is handled by sending the user to SplashActivity with no extras, and no
                // error text is shown.
                if (code == 403) {
                    view.navigateTo(SplashActivity.class, null);
                } else {
                    view.showError(errorMsg);
                }
            }
        });
    }

    /**
     * The response handling matches loadHome step for step; only the repository call differs.
     */
    private void loadMovies() {
        repository.loadFeaturedMovies((isSuccess, result, code, errorMsg) -> {
            view.hideLoading();
            if (isSuccess && code == 200) {
                view.showEmptyState();
                view.showSlides(result.getBanners().get(0).getSlides());
                view.showChannelSection(result.getChannelSelector().getTitle(), result.getChannelSelector().getChannels());

                if (result.getFeatured() != null) {
                    view.showFeaturedSection(result.getFeatured().getTitle(), result.getFeatured().getContents());
                }
                for (ContentSelector selector : result.getContentSelectors()) {
                    view.showContentSection(selector.getTitle(), selector.getContents());
                }
            } else {
                if (code == 403) {
                    view.navigateTo(SplashActivity.class, null);
                } else {
                    view.showError(errorMsg);
                }
            }
        });
    }

    /**
     * The response handling matches loadHome; only the request differs.
     */
    private void loadDrama() {
        repository.loadDrama((isSuccess, result, code, errorMsg) -> {
            view.hideLoading();
            if (isSuccess && code == 200) {
                view.showEmptyState();
                view.showSlides(result.getBanners().get(0).getSlides());
                view.showChannelSection(result.getChannelSelector().getTitle(), result.getChannelSelector().getChannels());

                if (result.getFeatured() != null) {
                    view.showFeaturedSection(result.getFeatured().getTitle(), result.getFeatured().getContents());
                }
                for (ContentSelector selector : result.getContentSelectors()) {
                    view.showContentSection(selector.getTitle(), selector.getContents());
                }
            } else {
                if (code == 403) {
                    view.navigateTo(SplashActivity.class, null);
                } else {
                    view.showError(errorMsg);
                }
            }
        });
    }

    /**
     * The response handling matches loadHome; only the request differs.
     */
    private void loadSports() {
        repository.loadSports((isSuccess, result, code, errorMsg) -> {
            view.hideLoading();
            if (isSuccess && code == 200) {
                view.showEmptyState();
                view.showSlides(result.getBanners().get(0).getSlides());
                view.showChannelSection(result.getChannelSelector().getTitle(), result.getChannelSelector().getChannels());

                if (result.getFeatured() != null) {
                    view.showFeaturedSection(result.getFeatured().getTitle(), result.getFeatured().getContents());
                }
                for (ContentSelector selector : result.getContentSelectors()) {
                    view.showContentSection(selector.getTitle(), selector.getContents());
                }
            } else {
                if (code == 403) {
                    view.navigateTo(SplashActivity.class, null);
                } else {
                    view.showError(errorMsg);
                }
            }
        });
    }

    private void loadLiveChannels() {
        // Uses the same repository call as loadTvShows but shows only the slides and the channel
        // section; featured and content selectors in the response are not shown.
        repository.loadFeaturedTv((isSuccess, result, code, errorMsg) -> {
            view.hideLoading();
            // Writes all four callback arguments to the debug log before branching, including the
            // toString of the whole result.
            Log.d("CategoryPresenterImpl", "getTVShowsContentResponse() called with: isSuccess = [" + isSuccess + "], result = [" + result + "], code = [" + code + "], errorMsg = [" + errorMsg + "]");

            if (isSuccess && code == 200) {
                view.showEmptyState();
                view.showSlides(result.getBanners().get(0).getSlides());
                view.showChannelSection(result.getChannelSelector().getTitle(), result.getChannelSelector().getChannels());
            } else {
                if (code == 403) {
                    view.navigateTo(SplashActivity.class, null);
                } else {
                    view.showError(errorMsg);
                }
            }
        });
    }

    private void loadTvShows() {
        // Shares loadFeaturedTv with loadLiveChannels; this path shows the full set of sections.
        repository.loadFeaturedTv((isSuccess, result, code, errorMsg) -> {
            view.hideLoading();
            if (isSuccess && code == 200) {
                view.showEmptyState();
                view.showSlides(result.getBanners().get(0).getSlides());
                view.showChannelSection(result.getChannelSelector().getTitle(), result.getChannelSelector().getChannels());

                if (result.getFeatured() != null) {
                    view.showFeaturedSection(result.getFeatured().getTitle(), result.getFeatured().getContents());
                }
                for (ContentSelector selector : result.getContentSelectors()) {
                    view.showContentSection(selector.getTitle(), selector.getContents());
                }
            } else {
                if (code == 403) {
                    view.navigateTo(SplashActivity.class, null);
                } else {
                    view.showError(errorMsg);
                }
            }
        });
    }

    @Override
    public void onVideoSelected(VideoContent videoContent) {
        // Passes the id, premium flag and notification flag through unchanged to the details
        // navigation.
        view.navigateToDetails(videoContent.getBongoId(), videoContent.isPremium(), videoContent.isShowNotification());
    }

    @Override
    public void onSlideSelected(Slide slide) {
        // resourceType is compared case-sensitively and must be non-null, or equals throws; a type
        // other than the three listed does nothing.
        if (slide.getResourceType().equals("content")) {
            view.navigateToDetails(slide.getResourceValue(), slide.isPremium(), slide.isShowNotification());
        } else if (slide.getResourceType().equals("channel")) {
            openChannel(slide);
        } else if (slide.getResourceType().equals("content-selector")) {
            // A content-selector slide does not navigate; it only shows this fixed text through
            // the error display.
            view.showError("Selected content selector");
        }
    }

    /**
     * Builds a Channel from the slide alone and derives all three identifiers from resourceValue;
     * for "news-24" it sets name "NEWS-24", symbol "news_24" and slug "news-24".
     */
    private void openChannel(Slide slide) {
        try {
            Channel liveTV = new Channel();
            liveTV.setName(slide.getResourceValue().toUpperCase());
            liveTV.setSymbol(slide.getResourceValue().replace("-", "_"));
            liveTV.setSlug(slide.getResourceValue());
            liveTV.setIsPremium(slide.isPremium());
            liveTV.setShowNotification(slide.isShowNotification());
            // The server address is whatever RetrofitClient.host returns for a fixed HLS base
            // address.
            liveTV.setServer(RetrofitClient.host("https://edge4.media.example/hls"));
            view.navigateToPlayChannel(liveTV);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChannelSelected(Channel channel) {
        // The channel is passed through as given, while slides are first turned into a Channel by
        // openChannel.
        view.navigateToPlayChannel(channel);
    }
}
