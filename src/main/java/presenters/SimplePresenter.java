/*
 * Leanback presenter for a banner row. onCreateViewHolder builds a fixed-size focusable ImageView
 * carrying the row tags. onBindViewHolder picks the image URL for each item and loads it through
 * ImageCache, and onUnbindViewHolder hands the view to ImageCache.cancel before reuse.
 */
package presenters;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alberia.bioscope.R;

import common.ImageCache;
import content.ContentFilter;
import saas.ott.custom_leanback.widget.Presenter;
import saas.ott.smarttv.ui.home.model.ContentItem;

/**
 * Banners of a banner row: each item is shown as one wide image. Each banner carries the row's
 * tags for click handling: widget_name (the row's analytics name) and parent_slug (its slug).
 */
public class SimplePresenter extends Presenter {

    private final String widgetName;
    private final String imageCode;
    private final String parentSlug;

    /**
     * imageCode is the code of the image to show (e.g. "THUMBNAIL_LANDSCAPE"); null shows each
     * item's banner image.
     */
    public SimplePresenter(String widgetName, String imageCode, String parentSlug) {
        this.widgetName = widgetName;
        this.imageCode = imageCode;
        this.parentSlug = parentSlug;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageView banner = new ImageView(parent.getContext());
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                parent.getResources().getDimensionPixelSize(R.dimen.banner_width),
                parent.getResources().getDimensionPixelSize(R.dimen.banner_height)));
        banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        banner.setBackgroundResource(R.drawable.bg_banner);
        // The padding equals the focus border size, so the bg_banner background stays visible
        // around the cropped image as a frame.
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.banner_focus_border);
        banner.setPadding(padding, padding, padding, padding);
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        // Null names become empty strings, so whoever reads the tags never gets null.
        banner.setTag(R.string.widget_name, widgetName != null ? widgetName : "");
        banner.setTag(R.string.parent_slug, parentSlug != null ? parentSlug : "");
        return new ViewHolder(banner);
    }

    @Override
    public void onBindViewHolder(androidx.leanback.widget.Presenter.ViewHolder viewHolder, Object item) {
        ImageView banner = (ImageView) viewHolder.view;
        // Items that are not a ContentItem are bound with a null content and no description.
        ContentItem content = item instanceof ContentItem ? (ContentItem) item : null;
        banner.setContentDescription(content != null ? content.getTitle() : null);
        // With imageCode set, the image of that code is requested; without it, the banner image
        // is.
        String url = imageCode != null ? ContentFilter.getImage(content, imageCode) : ContentFilter.getBannerImage(content);
        ImageCache.load(banner, url, R.drawable.card_placeholder);
    }

    @Override
    public void onUnbindViewHolder(androidx.leanback.widget.Presenter.ViewHolder viewHolder) {
        ImageCache.cancel((ImageView) viewHolder.view);
    }
}
