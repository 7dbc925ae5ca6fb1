/*
 * Classifies ContentItem objects by comparing their type with fixed codes, ignoring case, and by a
 * special system id for the "view all" card. Image lookup scans the item's image list for a code
 * and falls back to the first entry. Every check accepts a null item and then answers false or
 * null.
 */
package content;

import java.util.List;

import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.ImageItem;
import util.ImageUtils;

/**
 * What kind of content an item of a row is, by its content type, and which of its images to show.
 */
public final class ContentFilter {

    private static final String TYPE_CHANNEL = "FEED";
    private static final String TYPE_MOVIE = "VOD_SINGLE";
    private static final String TYPE_SERIES = "VOD_MULTIPART";
    private static final String TYPE_EPISODE = "EPISODE";

    /**
     * System id of the "view all" card a full row ends with.
     */
    private static final String VIEW_ALL_ID = "-1";

    private static final String IMAGE_LANDSCAPE = "THUMBNAIL_LANDSCAPE";

    private ContentFilter() {
    }

    /**
     * A live channel: it plays at once.
     */
    public static boolean isChannel(ContentItem item) {
        return hasType(item, TYPE_CHANNEL);
    }

    /**
     * A single video (not the "view all" card, which carries the same type).
     */
    public static boolean isMovie(ContentItem item) {
        // The view-all check is needed because that card also carries type VOD_SINGLE. An item of
        // type "vod_single" with system id "-1" is not a movie.
        return hasType(item, TYPE_MOVIE) && !isSeries(item);
    }

    /**
     * A series or one of its episodes.
     */
    public static boolean isEpisodic(ContentItem item) {
        return hasType(item, TYPE_SERIES) || hasType(item, TYPE_EPISODE);
    }

    /**
     * The "view all" card: it stands for the whole series of contents of its row.
     */
    public static boolean isSeries(ContentItem item) {
        return item != null && VIEW_ALL_ID.equals(item.getSystemId());
    }

    /**
     * A card grouping other contents (a series, or an episode of one): its program is looked up
     * before it opens.
     */
    public static boolean isCategory(ContentItem item) {
        return isEpisodic(item);
    }

    /**
     * The wide image of a banner item, else its first image; null when it has none.
     */
    public static String getBannerImage(ContentItem item) {
        return getImage(item, IMAGE_LANDSCAPE);
    }

    /**
     * The address of the item's image with the given code, else of its first image; null when it
     * has none.
     */
    public static String getImage(ContentItem item, String code) {
        List<ImageItem> images = item != null ? item.getImages() : null;
        if (images == null || images.isEmpty()) {
            return null;
        }
        for (ImageItem image : images) {
            // Null images and null codes are skipped. Codes match ignoring case, so
            // "thumbnail_landscape" finds the landscape image.
            if (image != null && image.getCode() != null && image.getCode().equalsIgnoreCase(code)) {
                return ImageUtils.getImageUrl(image.getLocation());
            }
        }
        // With no match the first image is used. If that first entry is null, the result is null
        // even when later entries exist.
        return images.get(0) != null ? ImageUtils.getImageUrl(images.get(0).getLocation()) : null;
    }

    private static boolean hasType(ContentItem item, String type) {
        // Calling equalsIgnoreCase on the constant means a null item type simply does not match.
        return item != null && type.equalsIgnoreCase(item.getType());
    }
}
