package watch;

import saas.ott.smarttv.data.database.model.ResumePlay;

/**
 * Resume positions kept on the device for viewers who are not signed in, one per content.
 */
public interface WatchTimeRepository {

    /** Returns the stored position of the content, or null when there is none. */
    ResumePlay get(String contentId);

    /** Stores the position (seconds) of the content, replacing an earlier one. */
    void save(String contentId, long positionSeconds);

    /** Forgets the content's position. */
    void remove(String contentId);
}
