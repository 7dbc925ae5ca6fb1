/*
 * Binds VideoContent items to cards inflated from content_thumb and sized by the content
 * dimensions. Each card shows a title, a premium tag whose visibility
 * CommonUtils.setVisibleForBangladesh sets, and a Glide thumbnail whose URL comes from
 * CommonUtils.getImageUrl. The holder stores the bound item, so bind must run before
 * loadThumbnail. CategoryBrowseFragment routes clicks on VideoContentViewHolder to the presenter's
 * video handler.
 */
package com.alberia.bioscope.home.view;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;
import com.alberia.bioscope.home.model.VideoContent;
import com.alberia.bioscope.util.CommonUtils;

import com.bumptech.glide.Glide;

public class VideoContentPresenter extends Presenter {

    private static final String TAG = "h";
    /**
     * Static, so the value is shared by every instance and overwritten on each onCreateViewHolder
     * call.
     */
    private static int itemWidth;
    private static int itemHeight;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Logs on every bind, once per item shown or recycled into view.
        Log.d(TAG, "onBindViewHolder() called with: viewHolder = [" + viewHolder + "], item = [" + item + "]");

        VideoContent videoContent = (VideoContent) item;
        VideoContentViewHolder videoContentViewHolder = (VideoContentViewHolder) viewHolder;
        // Stores the item that loadThumbnail reads.
        videoContentViewHolder.bind(videoContent);
        CommonUtils.setVisibleForBangladesh(videoContentViewHolder.premiumTag, videoContent.isPremium());

        videoContentViewHolder.titleView.setText(videoContent.getTitle());
        videoContentViewHolder.loadThumbnail();
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Resources resources = parent.getResources();
        itemWidth = resources.getDimensionPixelSize(R.dimen.content_width);
        itemHeight = resources.getDimensionPixelSize(R.dimen.content_height);

        RelativeLayout view = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.content_thumb, parent, false);
        // Replaces the inflated layout params with a fixed pixel size.
        view.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        return new VideoContentViewHolder(view);
    }

    /**
     * Its type is what CategoryBrowseFragment's click listener checks before treating an item as a
     * video.
     */
    static class VideoContentViewHolder extends ViewHolder {
        private View premiumTag;
        private TextView titleView;
        private ImageView thumbnail;
        private VideoContent content;

        public VideoContentViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.ivContentThumbnail);
            titleView = view.findViewById(R.id.tvContentTitle);
            premiumTag = view.findViewById(R.id.dataPackGpPremiumTag);
        }

        public void bind(VideoContent videoContent) {
            this.content = videoContent;
        }

        protected void loadThumbnail() {
            // Center-crops the image, caches both source and decoded images on disk, and shows the
            // placeholder while loading.
            com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> options = new com.bumptech.glide.request.RequestOptions();
            options.centerCrop();
            options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            options.placeholder(R.drawable.bioscopenew2);

            // The URL comes from CommonUtils.getImageUrl for the stored content.
            Glide.with(thumbnail.getContext())
                    .load(CommonUtils.getImageUrl(content))
                    .apply(options)
                    .into(thumbnail);
        }
    }

}
