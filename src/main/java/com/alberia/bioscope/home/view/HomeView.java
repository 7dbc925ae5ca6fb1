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

    void showChannel(Channel channel);

    void hideLoading();

    void showError(String message);

    /**
     * Both flags are passed straight to the view's section rendering.
     */
    void showSection(String title, boolean fadeInChannel, boolean needToShowImage);

    void showChannelSection(String title, ArrayList<Channel> channels);

    /**
     * Opens the given screen class and passes a message along with it.
     */
    void navigateTo(Class screen, String message);

    void showFeaturedSection(String title, List<VideoContent> videos);

    void showContentSection(String title, List<VideoContent> videos);

    void showEmptyState();
}
