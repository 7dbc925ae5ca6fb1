package com.alberia.bioscope.home.view;

import com.alberia.bioscope.home.model.Channel;
import com.alberia.bioscope.home.model.Slide;
import com.alberia.bioscope.home.model.VideoContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen operations that a presenter drives.
 */
public interface HomeView {

    void showSlides(List<Slide> slides);

    void navigateToPlayChannel(Channel channel);

    void hideLoading();

    void showError(String message);

    /**
     * Opens the details of the content with this bongo id; both flags are passed on to them.
     */
    void navigateToDetails(String bongoId, boolean isPremium, boolean showNotification);

    void showChannelSection(String title, ArrayList<Channel> channels);

    /**
     * Opens the given screen class and passes the bongo id along with it.
     */
    void navigateTo(Class activity, String bongoId);

    void showFeaturedSection(String title, List<VideoContent> videos);

    void showContentSection(String title, List<VideoContent> videos);

    void showEmptyState();
}
