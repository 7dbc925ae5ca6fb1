/*
 * Leanback presenter that draws search results as image cards. Each ViewHolder wraps one focusable
 * ImageCardView, sized from dimension resources. Binding fills in the title, a tag line and the
 * first image of a ContentItem, and unbinding clears the main image, so a recycled card starts
 * without the previous result's picture.
 */
package uh;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.ImageCardView;

import com.alberia.bioscope.R;

import java.util.List;

import common.ImageCache;
import saas.ott.custom_leanback.widget.Presenter;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.ImageItem;
import util.ImageUtils;

/**
 * Card presenter of the search results: image and title of each content, with "Premium" or
 * "Rent" under the title when the content needs it.
 */
public class SearchResultPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        ImageCardView cardView = new ImageCardView(context);
        // Focusable, so the remote's arrow keys can move onto the card.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setMainImageScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.setMainImageDimensions(context.getResources().getDimensionPixelSize(R.dimen.search_card_width),
                context.getResources().getDimensionPixelSize(R.dimen.search_card_height));
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Any other item type leaves the card as it was, including a title from an earlier bind.
        if (!(item instanceof ContentItem)) {
            return;
        }
        ContentItem content = (ContentItem) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        Context context = cardView.getContext();
        cardView.setTitleText(content.getTitle());
        // Rent is checked first, so content that is both TVOD and premium shows only the rent tag.
        // Setting null clears a tag that a recycled card may still carry.
        if (content.isTvod()) {
            cardView.setContentText(context.getText(R.string.tv_od_tag));
        } else if (content.isPremium()) {
            cardView.setContentText(context.getText(R.string.premium));
        } else {
            cardView.setContentText(null);
        }
        List<ImageItem> images = content.getImages();
        // Only the first image is used. A null or empty list gives a null URL, and so does an
        // empty location through getImageUrl; the load then gets null together with the
        // placeholder.
        String imageUrl = images != null && !images.isEmpty() ? ImageUtils.getImageUrl(images.get(0).getLocation()) : null;
        ImageCache.load(cardView.getMainImageView(), imageUrl, R.drawable.card_placeholder);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((ImageCardView) viewHolder.view).setMainImage(null);
    }
}
