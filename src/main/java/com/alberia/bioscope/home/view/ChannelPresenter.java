/*
 * Binds Channel items to cards inflated from content_thumb and sized by the channel dimensions.
 * Each card shows a title, a premium tag whose visibility CommonUtils.setVisibleForBangladesh
 * sets, and a Glide thumbnail. The view holder keeps the bound Channel, so bind must run before
 * loadThumbnail.
 */
package com.alberia.bioscope.home.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.home.model.Channel;
import com.alberia.bioscope.util.CommonUtils;

import com.bumptech.glide.Glide;

public class ChannelPresenter extends Presenter {
    /**
     * Static, so the value is shared by every instance and overwritten on each onCreateViewHolder
     * call.
     */
    private static int itemWidth;
    private static int itemHeight;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        Channel channel = (Channel) item;
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolder;
        // Must precede loadThumbnail, which reads the stored channel to build the URL.
        channelViewHolder.bind(channel);
        CommonUtils.setVisibleForBangladesh(channelViewHolder.premiumTag, channel.getIsPremium());
        channelViewHolder.titleView.setText(channel.getName());
        channelViewHolder.loadThumbnail();
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Resources resources = parent.getResources();
        itemWidth = resources.getDimensionPixelSize(R.dimen.channel_width);
        itemHeight = resources.getDimensionPixelSize(R.dimen.channel_height);

        RelativeLayout view = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.content_thumb, parent, false);
        // Replaces the inflated layout params with a fixed pixel size.
        view.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        return new ChannelViewHolder(view);
    }

    static class ChannelViewHolder extends ViewHolder {
        private View premiumTag;
        private TextView titleView;
        private ImageView thumbnail;
        private Channel channel;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivContentThumbnail);
            titleView = itemView.findViewById(R.id.tvContentTitle);
            premiumTag = itemView.findViewById(R.id.dataPackGpPremiumTag);
        }

        public void bind(Channel channel) {
            this.channel = channel;
        }

        protected void loadThumbnail() {
            // Center-crops the image, caches both source and decoded images on disk, and shows the
            // placeholder drawable while loading.
            com.bumptech.glide.request.BaseRequestOptions options = new com.bumptech.glide.request.RequestOptions();
            options.centerCrop();
            options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            options.placeholder(R.drawable.bioscopenew2);

            // The URL is the string RetrofitClient.host returns for the base path, followed by the
            // channel's bongo id and ".png".
            Glide.with(thumbnail.getContext())
                    .load(RetrofitClient.host("https://cdn.streaming.example/upload/channels/landscape/") + channel.getBongoId() + ".png")
                    .apply(options)
                    .into(thumbnail);
        }
    }
}
