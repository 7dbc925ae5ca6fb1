/*
 * Creates one ImageCardView per card, tagged with the row's id, and fills it from a ContentItem:
 * its title, formatted duration and first image, loaded through ImageCache. Items of any other
 * type leave the card as it was, and unbinding clears the image so a reused card shows no old
 * picture.
 */
package card;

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
import util.TimeFormatter;

/**
 * Card presenter of one row of the details screen (similar contents or episodes): image, title
 * and running time of each content. The row's number on the screen is kept as the tag of every
 * card view, which the click handler reports as the selector position.
 */
public class RowCardPresenter extends Presenter {

    private final int rowId;

    public RowCardPresenter(int rowId) {
        this.rowId = rowId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        ImageCardView cardView = new ImageCardView(context);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setMainImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image size comes from dimension resources, so it is already in pixels for the
        // device.
        cardView.setMainImageDimensions(context.getResources().getDimensionPixelSize(R.dimen.details_card_width),
                context.getResources().getDimensionPixelSize(R.dimen.details_card_height));
        // The int is stored boxed as an Integer, as the plain tag of the card view.
        cardView.setTag(rowId);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are not content are skipped, so the card keeps whatever it showed before.
        if (!(item instanceof ContentItem)) {
            return;
        }
        ContentItem content = (ContentItem) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.setTitleText(content.getTitle());
        cardView.setContentText(TimeFormatter.formatDuration(content.getDuration()));
        List<ImageItem> images = content.getImages();
        // Only the first image is used. With no images the URL is null, and it is passed along
        // with the placeholder drawable.
        String imageUrl = images != null && !images.isEmpty() ? ImageUtils.getImageUrl(images.get(0).getLocation()) : null;
        ImageCache.load(cardView.getMainImageView(), imageUrl, R.drawable.card_placeholder);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Clears the image so a reused card does not show the previous content's picture while the
        // next one loads.
        cardView.setMainImage(null);
    }
}
