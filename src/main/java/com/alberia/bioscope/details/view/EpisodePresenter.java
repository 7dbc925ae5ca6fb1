/*
 * Renders an episode as a fixed-size, focusable info card showing its number, title and duration.
 * onCreateViewHolder inflates the card and looks up its three text views once; onBindViewHolder
 * fills them from the Episode it is given.
 */
package com.alberia.bioscope.details.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;
import com.alberia.bioscope.details.model.Episode;

public class EpisodePresenter extends Presenter {

    private int episodeWidth;
    private int episodeHeight;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Holders of any other type are left untouched; the item is cast without a check, so it
        // must be an Episode.
        if (viewHolder instanceof EpisodeViewHolder) {
            EpisodeViewHolder holder = ((EpisodeViewHolder) viewHolder);
            Episode episode = (Episode) item;
            // A sequence of 3 shows as "Episode 3".
            holder.episodeNumber.setText("Episode " + episode.getSequence());
            holder.episodeTitle.setText(episode.getTitle());
            holder.episodeDuration.setText(episode.getDuration());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without a parent, so params from the layout root are not applied; the explicit
        // params below set the size.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_episod_info, null, false);

        Resources resources = parent.getResources();
        // Same dimensions as the content cards, so episode and content cards share one size.
        episodeWidth = resources.getDimensionPixelSize(R.dimen.content_width);
        episodeHeight = resources.getDimensionPixelSize(R.dimen.content_height);

        view.setLayoutParams(new ViewGroup.LayoutParams(episodeWidth, episodeHeight));
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    private class EpisodeViewHolder extends Presenter.ViewHolder {
        TextView episodeNumber, episodeTitle, episodeDuration;

        public EpisodeViewHolder(View view) {
            super(view);
            episodeNumber = (TextView) view.findViewById(R.id.episode_no);
            episodeTitle = (TextView) view.findViewById(R.id.episode_title);
            episodeDuration = (TextView) view.findViewById(R.id.episode_duration);
        }
    }
}
