/*
 * Builds fixed-size ImageCardViews for one selector row and binds each ContentItem's title and
 * first image through Glide. The row tags are set once, when the view is created, because they
 * describe the row and not the item. Sizes are given in dp and turned into pixels with the screen
 * density, and compact rows use the smaller pair.
 */
package cardpresenters;

import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;

import com.alberia.bioscope.R;
import com.bumptech.glide.Glide;

import saas.ott.custom_leanback.widget.Presenter;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.ImageItem;
import util.ImageUtils;

/**
 * Cards of one selector row: a content's first image and its title. Each card carries the row's
 * tags for click handling and analytics: parent_slug (the row's slug), widget_name (its analytics
 * widget name, "" when it has none), selector_position (the row's index, an Integer) and
 * selector_title (the row's title).
 */
public class ContentSelectorPresenter extends Presenter {

    /**
     * Both pairs keep a 16:9 shape: 240x135 dp and 192x108 dp.
     */
    private static final int CARD_WIDTH_DP = 240;
    private static final int CARD_HEIGHT_DP = 135;
    private static final int COMPACT_CARD_WIDTH_DP = 192;
    private static final int COMPACT_CARD_HEIGHT_DP = 108;

    private final String title;
    private final String slug;
    private final String widgetName;
    private final int index;
    private final boolean compact;

    /**
     * compact gives smaller cards, for rows shown over the player.
     */
    public ContentSelectorPresenter(String title, String slug, String widgetName, int index, boolean compact) {
        this.title = title;
        this.slug = slug;
        this.widgetName = widgetName;
        this.index = index;
        this.compact = compact;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView card = new ImageCardView(parent.getContext());
        card.setFocusable(true);
        card.setFocusableInTouchMode(true);
        float density = parent.getResources().getDisplayMetrics().density;
        // dp are converted by multiplying by the density and truncating. At density 2.0 a full
        // card is 480x270 px and a compact one is 384x216 px.
        card.setMainImageDimensions((int) ((compact ? COMPACT_CARD_WIDTH_DP : CARD_WIDTH_DP) * density),
                (int) ((compact ? COMPACT_CARD_HEIGHT_DP : CARD_HEIGHT_DP) * density));
        // The keys are resource ids because View.setTag(int, Object) rejects keys that are not
        // application resource ids.
        card.setTag(R.string.parent_slug, slug);
        // A null widget name is stored as "", so readers always get a String.
        card.setTag(R.string.widget_name, widgetName != null ? widgetName : "");
        // index is stored boxed as an Integer.
        card.setTag(R.string.selector_position, index);
        card.setTag(R.string.selector_title, title);
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(androidx.leanback.widget.Presenter.ViewHolder viewHolder, Object item) {
        // Items other than ContentItem are ignored, and the card is left unchanged.
        if (!(item instanceof ContentItem)) {
            return;
        }
        ContentItem content = (ContentItem) item;
        ImageCardView card = (ImageCardView) viewHolder.view;
        card.setTitleText(content.getTitle());
        // Only the first image is shown; with no images, Glide is asked to load null.
        ImageItem image = content.getImages() != null && !content.getImages().isEmpty() ? content.getImages().get(0) : null;
        Glide.with(card.getContext())
                .load(image != null ? ImageUtils.getImageUrl(image.getLocation()) : null)
                .into(card.getMainImageView());
    }

    @Override
    public void onUnbindViewHolder(androidx.leanback.widget.Presenter.ViewHolder viewHolder) {
        ImageCardView card = (ImageCardView) viewHolder.view;
        // Clears the image when the card is reused, so the previous content's picture does not
        // stay on it.
        card.setMainImage(null);
    }

    /**
     * The holder of one card.
     */
    public static class ViewHolder extends androidx.leanback.widget.Presenter.ViewHolder {
        public ViewHolder(ImageCardView view) {
            super(view);
        }
    }
}
