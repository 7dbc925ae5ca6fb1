/*
 * Two static helpers read a ContentItem for analytics: toEvent copies four of its values into new
 * AnalyticsParams, and map returns its analytics block.
 */
package analytics;

import analyticsmodel.AnalyticsParams;
import saas.ott.smarttv.ui.home.model.ContentItem;

/**
 * Turns what the user picked into the parameters of an analytics event.
 */
public final class AnalyticsEventMapper {

    private AnalyticsEventMapper() {
    }

    public static AnalyticsParams toEvent(ContentItem item) {
        // Unlike map, this dereferences item directly, so item must not be null. premium is stored
        // as the text "true" or "false".
        return new AnalyticsParams()
                .put("content_id", item.getId())
                .put("content_title", item.getTitle())
                .put("content_type", item.getType())
                .put("premium", String.valueOf(item.isPremium()));
    }

    /**
     * The analytics block of the item (the names its tracking events report), or null when the
     * backend sent none.
     */
    public static saas.ott.smarttv.ui.home.model.AnalyticsContentItem map(ContentItem item) {
        return item != null ? item.getAnalytics() : null;
    }
}
