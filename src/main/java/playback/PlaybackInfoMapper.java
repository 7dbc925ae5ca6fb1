/*
 * Turns ContentDetails into a PlaybackInfo for the two kinds of playback. mapLive marks the item
 * live and leaves the series fields null. mapVod marks it on-demand and copies the series id and
 * season from the Vod part when there is one. Both take the category from the analytics part and
 * leave it null when that part is missing.
 */
package playback;

import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.Vod;

/**
 * Builds the PlaybackInfo of a live channel or an on-demand item from its details.
 */
public final class PlaybackInfoMapper {

    private PlaybackInfoMapper() {
    }

    /**
     * Describes a live channel.
     */
    public static PlaybackInfo mapLive(ContentDetails content) {
        String category = content.getAnalytics() != null ? content.getAnalytics().getCategory() : null;
        // The fourth argument, true, marks the item live; the last two, series id and season, stay
        // null for a channel.
        return new PlaybackInfo(content.getBongoId(), content.getTitle(), content.getType(), true, category,
                null, null);
    }

    /**
     * Describes an on-demand item; a null item gives an empty description.
     */
    public static PlaybackInfo mapVod(ContentDetails content) {
        if (content == null) {
            return new PlaybackInfo(null, null, null, false, null, null, null);
        }
        Vod vod = content.getVod();
        String category = content.getAnalytics() != null ? content.getAnalytics().getCategory() : null;
        return new PlaybackInfo(content.getBongoId(), content.getTitle(), content.getType(), false, category,
                vod != null ? vod.getSeriesId() : null, vod != null ? vod.getSeason() : null);
    }
}
