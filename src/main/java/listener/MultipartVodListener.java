/*
 * Callbacks a series screen receives while the user browses seasons and episodes. A season's
 * episode list arrives either as MoreContent or as a failure with no detail.
 */
package listener;

import saas.ott.smarttv.ui.details.model.MoreContent;
import saas.ott.smarttv.ui.home.model.ContentItem;

/**
 * The series screen: a season picked, an episode picked, and the episode list of a season loaded
 * or failed.
 */
public interface MultipartVodListener {

    void onEpisodeClick(ContentItem item);

    void onMoreContentLoaded(MoreContent moreContent);

    void onEpisodeListFailed();

    /**
     * The user picked a season; season is 1-based.
     */
    void onSeasonSelected(int season);
}
