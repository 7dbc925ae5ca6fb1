/*
 * Presents a SearchResult as a fixed-size card with a thumbnail image, a title and a premium tag.
 * onCreateViewHolder inflates the card and sizes it from dimension resources. onBindViewHolder
 * stores the result in the holder, sets the title, starts the image load and sets the tag's
 * visibility through CommonUtils.
 */
package com.alberia.bioscope.search.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import saas.ott.custom_leanback.widget.Presenter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alberia.bioscope.R;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.search.model.SearchResult;
import com.alberia.bioscope.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ThumbnailPresenter extends Presenter {
    /**
     * Shared across all instances and rewritten on every onCreateViewHolder call from the
     * content_width and content_height dimensions.
     */
    private static int thumbnailWidth;
    private static int thumbnailHeight;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        SearchResult searchResult = (SearchResult) item;
        final ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;

        // Must run before loadThumbnail, which reads the stored result's bongoId to build the
        // image address.
        thumbnailViewHolder.bindResult(searchResult);
        thumbnailViewHolder.titleView.setText(searchResult.getTitle());
        thumbnailViewHolder.loadThumbnail();
        CommonUtils.setVisibleForBangladesh(thumbnailViewHolder.premiumTagView, searchResult.isPremium());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Resources res = parent.getResources();

        thumbnailWidth = res.getDimensionPixelSize(R.dimen.content_width);
        thumbnailHeight = res.getDimensionPixelSize(R.dimen.content_height);

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_thumb, parent, false);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(thumbnailWidth, thumbnailHeight));

        // Makes the card focusable, including in touch mode, so it can take focus for selection.
        layout.setFocusableInTouchMode(true);
        layout.setFocusable(true);

        return new ThumbnailViewHolder(layout);
    }

    /**
     * Nothing is released on unbind. A rebound holder gets its result replaced and a new image
     * load started.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    static class ThumbnailViewHolder extends ViewHolder {
        private ImageView thumbnailView;
        private TextView titleView;
        private final View premiumTagView;
        private SearchResult searchResult;

        public ThumbnailViewHolder(View view) {
            super(view);
            thumbnailView = (ImageView) view.findViewById(R.id.ivContentThumbnail);
            titleView = (TextView) view.findViewById(R.id.tvContentTitle);
            premiumTagView = view.findViewById(R.id.dataPackGpPremiumTag);
        }

        public void bindResult(SearchResult searchResult) {
            this.searchResult = searchResult;
        }


        /**
         * Builds request options with disk caching of all data, center cropping and a placeholder
         * drawable. It then loads an address made of the RetrofitClient.host result, the result's
         * bongoId and a ".jpg" suffix; for example, bongoId abc gives an address ending in
         * abc.jpg.
         */
        protected void loadThumbnail() {
            com.bumptech.glide.request.BaseRequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestOptions.centerCrop();
            requestOptions.placeholder(R.drawable.bioscopenew2);

            String imageUrl = RetrofitClient.host("https://cdn.media-host.example/upload/content/landscape/sd/") + searchResult.getBongoId() + ".jpg";
            Glide.with(thumbnailView.getContext())
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(thumbnailView);
        }


    }
}
