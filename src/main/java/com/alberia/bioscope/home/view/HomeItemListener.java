package com.alberia.bioscope.home.view;

import com.alberia.bioscope.home.model.Channel;
import com.alberia.bioscope.home.model.Slide;
import com.alberia.bioscope.home.model.VideoContent;

/**
 * Receives selections of home channels, videos and slides, plus a category to load by name.
 */
public interface HomeItemListener {

    void onChannelSelected(Channel channel);

    void onVideoSelected(VideoContent video);

    void onSlideSelected(Slide slide);

    void loadCategory(String categoryName);
}
