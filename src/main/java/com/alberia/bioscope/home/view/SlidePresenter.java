/*
 * Presents Slide items as bare ImageViews sized by the banner dimensions. Glide loads each one
 * from the host-wrapped banner path plus the slide's image name, the same URL
 * CategoryBrowseFragment uses for the background.
 */
package com.alberia.bioscope.home.view;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.home.model.Slide;

import com.bumptech.glide.Glide;

public class SlidePresenter extends Presenter {

    /**
     * Instance fields, refreshed on every onCreateViewHolder call.
     */
    private int itemWidth;
    private int itemHeight;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Sets center-crop and a placeholder but no disk cache strategy.
        com.bumptech.glide.request.BaseRequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.centerCrop();
        options.placeholder(R.drawable.bioscopenew2);
        Glide.with(viewHolder.view.getContext())
                .load(RetrofitClient.host("https://cdn.streaming.example/upload/slide/tivoBannerLandscape/xhd/") + ((Slide) item).getImages().getName())
                .apply(options)
                .into((ImageView) viewHolder.view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The holder's view is the ImageView itself, which the click listener in
        // CategoryBrowseFragment checks for when it recognizes slides.
        ImageView imageView = new ImageView(parent.getContext());
        Resources res = parent.getResources();
        itemWidth = res.getDimensionPixelSize(R.dimen.banner_width);
        itemHeight = res.getDimensionPixelSize(R.dimen.banner_height);

        imageView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        imageView.setFocusable(true);
        imageView.setFocusableInTouchMode(true);
        imageView.setBackgroundColor(res.getColor(R.color.transparent_bg));
        return new ViewHolder(imageView);
    }
}
