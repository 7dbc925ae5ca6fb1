/*
 * View holder for the details section. It caches its text and image views on creation. bindContent
 * then fills title, tagline, genre, director, starring, rating, synopsis and duration from a
 * ContentDetails and wires the play button. bindEpisode records a selected episode and overrides
 * the title. The play button reads that field when clicked, so an episode bound after bindContent
 * still changes what plays. loadPoster fetches the poster as a bitmap with Glide and notifies an
 * optional listener before showing it.
 */
package com.alberia.bioscope.details.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;
import com.alberia.bioscope.details.model.Artist;
import com.alberia.bioscope.details.model.ContentDetails;
import com.alberia.bioscope.home.model.Genre;
import com.alberia.bioscope.details.model.SelectedEpisode;
import com.alberia.bioscope.details.model.Staring;
import com.alberia.bioscope.player.view.PlayerActivity;

public class MovieDetailsViewHolder extends Presenter.ViewHolder {
    private ImageView posterView;
    private TextView titleView, taglineView, categoryView, directorView, staringView, ratingView, playButton;

    private TextView shortSynopsisView;
    private TextView durationView;
    /**
     * Set by bindEpisode and read when the play button is clicked. Null means the content itself
     * plays.
     */
    private SelectedEpisode selectedEpisode;
    /**
     * When null, loadPoster skips the notification.
     */
    private MovieDetailsPresenter.ImageLoadListener imageLoadListener;

    public MovieDetailsViewHolder(View view) {
        super(view);
        // the created instance is not kept
        new PlayerActivity();
        // Each view is looked up once, by id, in layout_details, and the bind methods use the
        // cached references.
        posterView = (ImageView) view.findViewById(R.id.image_view_poster);
        titleView = (TextView) view.findViewById(R.id.title);
        taglineView = (TextView) view.findViewById(R.id.tagline);
        shortSynopsisView = (TextView) view.findViewById(R.id.short_synopsis);
        categoryView = (TextView) view.findViewById(R.id.category);
        directorView = (TextView) view.findViewById(R.id.director);
        staringView = (TextView) view.findViewById(R.id.staring);
        ratingView = (TextView) view.findViewById(R.id.rating);
        playButton = (TextView) view.findViewById(R.id.btn_play);
        durationView = (TextView) view.findViewById(R.id.duration);
    }


    public void bindContent(final ContentDetails contentDetails, String url) {

        // A null item leaves every view as it was. Elsewhere, a null field also keeps that view's
        // previous text.
        if (contentDetails == null) {
            return;
        }

        if (contentDetails.getTitle() != null) {
            titleView.setText(contentDetails.getTitle());
        }

        // getCategory must be non-null. A name and a year give "name | year", and a name alone
        // keeps the trailing " | ".
        String category = "";
        if (contentDetails.getCategory().getName() != null) {
            category = category + contentDetails.getCategory().getName() + " | ";
        }
        if (contentDetails.getReleasedYear() != null) {
            category = category + contentDetails.getReleasedYear();
        }

        String genres = "";
        if (contentDetails.getGenre() != null) {
            // Each genre is appended with a trailing separator. For example, [Action, Drama] gives
            // "Action, Drama, ", and the tagline appends the category text to that.
            for (Genre genre : contentDetails.getGenre()) {
                genres = genres + genre.getName() + ", ";
            }
        }

        String tagLine = genres + category;
        taglineView.setText(tagLine);

        if (contentDetails.getGenre() != null) {
            String genre = "";
            for (Genre genreItem : contentDetails.getGenre()) {
                genre = genre.isEmpty() ? genreItem.getName() : genre + ", " + genreItem.getName();
            }

            // Same order, without a trailing separator: "Genre : Action, Drama".
            categoryView.setText("Genre : " + genre);
        }

        // The director is the first artist of the first cast entry. It falls back to the content
        // owner when the cast list is empty or its artists are null or empty. castAndCrew must be
        // non-null.
        if (contentDetails.getCastAndCrew().size() > 0 && contentDetails.getCastAndCrew().get(0).getArtists() != null
                && !contentDetails.getCastAndCrew().get(0).getArtists().isEmpty()) {
            directorView.setText(contentDetails.getCastAndCrew().get(0).getArtists().get(0).getName());
        } else {
            directorView.setText(contentDetails.getContentOwner().getName());
        }


        // Starring is set when there is an entry. Every entry needs a non-null artists list. Names
        // are prepended and the final ", " is cut, so [A, B] becomes "B, A" and no artists give
        // an empty text.
        if (contentDetails.getStaring().size() > 0) {
            String staring = "";
            for (Staring entry : contentDetails.getStaring()) {
                for (Artist artist : entry.getArtists()) {
                    staring = artist.getName() + ", " + staring;
                }
            }
            staring = staring.substring(0, Math.max(0, staring.length() - 2));

            staringView.setText(staring);
        }
        // Rating, synopsis and duration each update their view only when non-null.
        if (contentDetails.getRating() != null) {
            ratingView.setText(contentDetails.getRating());
        }
        // Each bind replaces the click listener. url and contentDetails are captured now, while
        // selectedEpisode is read from the field at click time.
        playButton.setFocusable(true);
        playButton.setOnClickListener(view -> {
            if (selectedEpisode != null) {
                PlayerActivity.startWithSelectedEpisode(view.getContext(), selectedEpisode, url);
            } else {
                PlayerActivity.startWithContentDetails(view.getContext(), contentDetails, url);
            }
        });

        if (contentDetails.getSynopsis()!= null && contentDetails.getSynopsis().getShortSynopsis() != null) {
            shortSynopsisView.setText(contentDetails.getSynopsis().getShortSynopsis());
        }

        if(contentDetails.getDuration() != null) {
            durationView.setText(contentDetails.getDuration());
        }



    }

    /**
     * The episode is stored before the null check, so passing null clears an earlier episode and
     * the play button falls back to the content.
     */
    public void bindEpisode(SelectedEpisode selectedEpisode) {
        this.selectedEpisode = selectedEpisode;
        if (selectedEpisode == null) {
            return;
        }

        // Overrides the title that bindContent set. MovieDetailsPresenter calls this after
        // bindContent.
        if (selectedEpisode.getTitle() != null) {
            titleView.setText(selectedEpisode.getTitle());
        }


    }



    public void loadPoster(String posterUrl) {

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().error(R.drawable.b_logo);

        // The request is tied to the poster view's context, so Glide follows that context's
        // lifecycle.
        com.bumptech.glide.RequestBuilder<Bitmap> bitmapRequestBuilder = com.bumptech.glide.Glide.with(posterView.getContext())
                .asBitmap();

        bitmapRequestBuilder.load(posterUrl);
        com.bumptech.glide.RequestBuilder<Bitmap> requestWithOptions = bitmapRequestBuilder
                .apply(options);
        requestWithOptions.transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade());
        requestWithOptions.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                    @Override public void onResourceReady(
                            Bitmap resource,
                            com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {

                        // The listener fires before the bitmap is placed on the poster view.
                        if (imageLoadListener != null) {
                            imageLoadListener.onImageLoaded();
                        }
                        posterView.setImageBitmap(resource);
                    }
                });

    }



}
