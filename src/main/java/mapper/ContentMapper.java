/*
 * Stateless readers of ContentDetails. Each one tolerates null details or a null VOD part and then
 * falls back to null or to the value the caller passed.
 */
package mapper;

import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.Vod;

import types.ContentType;

/**
 * Reads from a content's details what the follow-up requests of the details screen need: the
 * program whose episodes to list, the season, and the category its similar contents come from.
 */
public class ContentMapper {

    /**
     * The program of the content's series: the series id of an episode, or the VOD id of a
     * multipart (series) content itself. Null for a content outside any series.
     */
    public String toProgramId(ContentDetails details) {
        Vod vod = details != null ? details.getVod() : null;
        if (vod == null) {
            return null;
        }
        // An episode's series id wins. Example: seriesId "s1" gives "s1"; an empty one with type
        // VOD_MULTIPART and id "v9" gives "v9"; a single movie gives null.
        if (vod.getSeriesId() != null && !vod.getSeriesId().isEmpty()) {
            return vod.getSeriesId();
        }
        return ContentType.VOD_MULTIPART.name().equals(details.getType()) ? vod.getId() : null;
    }

    /**
     * The season to list: an episode's own season, else the requested one.
     */
    public int toSeason(ContentDetails details, int requestedSeason) {
        Vod vod = details != null ? details.getVod() : null;
        // A null or non-positive season falls back: season 2 with requested 1 gives 2, and season
        // 0 gives 1.
        return vod != null && vod.getSeason() != null && vod.getSeason() > 0 ? vod.getSeason() : requestedSeason;
    }

    /**
     * The category (slug) the similar contents are picked from, or null.
     */
    public String toCategory(ContentDetails details) {
        Vod vod = details != null ? details.getVod() : null;
        return vod != null && vod.getCategory() != null ? vod.getCategory().getSlug() : null;
    }

    /**
     * The id the content is played, resumed and recommended by: its bongo id, else the id it was
     * requested with.
     */
    public String toBongoId(ContentDetails details, String requestedId) {
        // Null details or a null bongo id both return requestedId, which may itself be null.
        return details != null && details.getBongoId() != null ? details.getBongoId() : requestedId;
    }
}
