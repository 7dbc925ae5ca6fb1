/*
 * Immutable snapshot of one playable item, filled only through MediaContentBuilder because the
 * constructor is package-private. Callers that only need where to start should use getPlaybackUrl,
 * which picks among the three URL fields by stream type. The metadata and DRM objects are held by
 * reference.
 */
package media;

import drm.DrmInfo;
import playback.PlaybackInfo;

/**
 * One item for the BongoPlayer: its stream URLs, kind of stream, description, viewer and DRM.
 * A live item has a primary and a secondary URL; an on-demand item has one URL.
 */
public class MediaContent {

    private final String title;
    private final StreamType streamType;
    private final PlaybackInfo contentMeta;
    private final String primaryUrl;
    private final String secondaryUrl;
    private final String url;
    private final String userId;
    private final DrmInfo drm;

    MediaContent(MediaContentBuilder builder) {
        this.title = builder.title;
        this.streamType = builder.streamType;
        this.contentMeta = builder.contentMeta;
        this.primaryUrl = builder.primaryUrl;
        this.secondaryUrl = builder.secondaryUrl;
        this.url = builder.url;
        this.userId = builder.userId;
        this.drm = builder.drm;
    }

    public String getTitle() {
        return title;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    /**
     * A null stream type counts as not live, so such an item plays from url.
     */
    public boolean isLive() {
        return streamType == StreamType.LIVE;
    }

    public PlaybackInfo getContentMeta() {
        return contentMeta;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public DrmInfo getDrm() {
        return drm;
    }

    /**
     * The URL to start with: the primary URL of a live item (its secondary one when there is no
     * primary), the URL of an on-demand item.
     */
    public String getPlaybackUrl() {
        if (isLive()) {
            // Example: a primary of "" and a secondary of "b" give "b", and with both null the
            // result is null. An on-demand item ignores both and uses url.
            return primaryUrl != null && !primaryUrl.isEmpty() ? primaryUrl : secondaryUrl;
        }
        return url;
    }

    @Override
    public String toString() {
        // The URL shown is the one getPlaybackUrl picks, and drm prints through its own toString.
        return "MediaContent{title='" + title + "', streamType=" + streamType + ", url='" + getPlaybackUrl()
                + "', secondaryUrl='" + secondaryUrl + "', userId='" + userId + "', drm=" + drm + ", meta="
                + contentMeta + "}";
    }
}
