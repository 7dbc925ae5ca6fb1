/*
 * Renders episodes and related content as thumbnail cards in a row. onCreateViewHolder inflates a
 * fixed-size, focusable card and caches its thumbnail, title and premium-tag views;
 * onBindViewHolder reads the title, id and image URL from whichever item type it gets, sets the
 * premium tag from the item's premium flag through CommonUtils, and loads the image with Glide.
 * Card size comes from dimension resources.
 */
package com.alberia.bioscope.details.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.details.model.Episode;
import com.alberia.bioscope.details.model.RelatedContent;
import com.alberia.bioscope.util.CommonUtils;

public class ContentPresenter extends Presenter {

    /**
     * Static, so all instances share these; each onCreateViewHolder call rewrites them from the
     * parent's resources.
     */
    private static int contentWidth;
    private static int contentHeight;
    private Drawable placeholder;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
        // An item that is neither an Episode nor a RelatedContent keeps these defaults: an empty
        // title and a null image URL.
        String bongoId = "", title = "", imageUrl = null;
        if (item instanceof Episode) {
            title = ((Episode) item).getTitle();
            bongoId = ((Episode) item).getBongoId();
            // Episode images are built from the id: an id of abc yields the host-adjusted prefix
            // followed by abc.jpg.
            imageUrl = RetrofitClient.host("https://cdn.videoapp.example/upload/episode/landscape/sd/") + bongoId + ".jpg";
            CommonUtils.setVisibleForBangladesh(contentViewHolder.premiumTag, ((Episode) item).isPremium());
        } else if (item instanceof RelatedContent) {
            title = ((RelatedContent) item).getTitle();
            bongoId = ((RelatedContent) item).getBongoId();
            imageUrl = CommonUtils.getImageUrl((RelatedContent) item);
            CommonUtils.setVisibleForBangladesh(contentViewHolder.premiumTag, ((RelatedContent) item).isPremium());
        }

        contentViewHolder.titleView.setText(title);
        // Only a null id from the item skips the image load; the default empty string still goes
        // through Glide.
        if (bongoId != null) {
            com.bumptech.glide.Glide.with(contentViewHolder.thumbnail.getContext())
                    .load(imageUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(placeholder))
                    .into(contentViewHolder.thumbnail);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Resources resources = parent.getResources();
        contentWidth = resources.getDimensionPixelSize(R.dimen.content_width);
        contentHeight = resources.getDimensionPixelSize(R.dimen.content_height);
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_thumb, parent, false);
        // Replaces the inflated layout params with a content_width by content_height size.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(contentWidth, contentHeight));
        // Focusable so the card can take focus within its row.
        layout.setFocusableInTouchMode(true);
        layout.setFocusable(true);
        return new ContentViewHolder(layout);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    class ContentViewHolder extends Presenter.ViewHolder {
        private ImageView thumbnail;
        private TextView titleView;
        private View premiumTag;

        public ContentViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.ivContentThumbnail);
            titleView = view.findViewById(R.id.tvContentTitle);
            premiumTag = view.findViewById(R.id.dataPackGpPremiumTag);
        }
    }
}
