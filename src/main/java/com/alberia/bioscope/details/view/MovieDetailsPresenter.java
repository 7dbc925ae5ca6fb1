/*
 * Leanback presenter for the details section of the overview row. It inflates the details layout
 * into a MovieDetailsViewHolder and fills it from the row item. Plain ContentDetails and Embedded
 * items take separate paths. The Embedded path also carries a video URL and an optional selected
 * episode, which the view holder's play button uses.
 */
package com.alberia.bioscope.details.view;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.details.model.ContentDetails;
import com.alberia.bioscope.details.model.Embedded;
import com.alberia.bioscope.details.model.SelectedEpisode;
import com.alberia.bioscope.util.CommonUtils;

/*
 * Binds content or episode details into the details overview row.
 */
public class MovieDetailsPresenter extends Presenter {
    /**
     * Callback the view holder invokes when a poster bitmap arrives.
     */
    public interface ImageLoadListener {
        void onImageLoaded();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_details, parent, false);
        return new MovieDetailsViewHolder(inflate);
    }

    /**
     * ContentDetails binds with no video URL and the content landscape image. Embedded binds with
     * the URL from getVideoUrl. Other item types bind nothing.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Both instanceof checks are independent, so an item matching neither leaves the holder
        // untouched.
        if (item instanceof ContentDetails) {

            Log.d("MovieDetailsDescription", "onBindViewHolder: ContentDetails");
            ContentDetails c = (ContentDetails) item;
            MovieDetailsViewHolder holder = (MovieDetailsViewHolder) viewHolder;

            holder.bindContent(c, null);

            // The poster is built from the content landscape prefix passed through
            // RetrofitClient.host, followed by the id and .jpg, so id 42 ends in 42.jpg.
            String imageUrl = RetrofitClient.host("https://cdn.streaming.example/upload/content/landscape/hd/") + c.getBongoId() + ".jpg";

            holder.loadPoster(imageUrl);

        }


        if (item instanceof Embedded) {

            Log.d("MovieDetailsDescription", "onBindViewHolder: Embedded");
            Embedded embedded = (Embedded) item;
            String videoUrl = CommonUtils.getVideoUrl(embedded);
            ContentDetails c = embedded.getContent();
            SelectedEpisode selectedEpisode = embedded.getSelectedEpisode();
            MovieDetailsViewHolder holder = (MovieDetailsViewHolder) viewHolder;
            // Content is bound before the episode, so a selected episode's title overwrites the
            // content title.
            holder.bindContent(c, videoUrl);

            String posterUrl;

            if (selectedEpisode != null) {
                holder.bindEpisode(selectedEpisode);
                // The content's id is used under the episode path, matching the background URL
                // that DetailsFragment.showContent builds.
                posterUrl = RetrofitClient.host("https://cdn.streaming.example/upload/episode/landscape/hd/") + embedded.getContent().getBongoId() + ".jpg";

            } else {
                posterUrl = CommonUtils.getImageUrl(embedded.getContent());
            }

            holder.loadPoster(posterUrl);


        }


    }

    /**
     * No cleanup happens on unbind.
     */
    @Override public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

}
