/*
 * Stateless mapper that copies the type, id and title from a ContentDetails into a new
 * AnalyticsData, plus the analytics category and video id when they are present.
 */
package tracking;

import analytics.AnalyticsData;
import constants.AnalyticsTypes;
import saas.ott.smarttv.ui.details.model.ContentDetails;

/**
 * Builds the AnalyticsData of a played content from its details.
 */
public final class AnalyticsMapper {

    private AnalyticsMapper() {
    }

    /**
     * A live feed ("FEED") has the live type, anything else the VOD type; a null content gives
     * empty data of the VOD type.
     */
    public static AnalyticsData map(ContentDetails content) {
        AnalyticsData data = new AnalyticsData();
        // The type is set before the null check, so even a null content yields data with a type.
        // The match on FEED is case-sensitive.
        data.setType(content != null && "FEED".equals(content.getType())
                ? AnalyticsTypes.getLiveType() : AnalyticsTypes.getVodType());
        if (content == null) {
            return data;
        }
        data.setContentId(content.getBongoId());
        data.setTitle(content.getTitle());
        // Without analytics details, the category and video id stay unset.
        if (content.getAnalytics() != null) {
            data.setCategory(content.getAnalytics().getCategory());
            data.setVideoId(content.getAnalytics().getVideoId());
        }
        return data;
    }
}
