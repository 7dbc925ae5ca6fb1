/*
 * Collects an item's fields in package-visible slots that MediaContent's constructor reads
 * directly. The stream type starts as VOD, so an item built without setStreamType plays from url.
 * build copies the current values, so one builder can be changed and built again without altering
 * items already built.
 */
package media;

import drm.DrmInfo;
import playback.PlaybackInfo;

/**
 * Builds a MediaContent; every setter returns the builder.
 */
public class MediaContentBuilder {

    String title;
    StreamType streamType = StreamType.VOD;
    PlaybackInfo contentMeta;
    String primaryUrl;
    String secondaryUrl;
    String url;
    String userId;
    DrmInfo drm;

    public MediaContentBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MediaContentBuilder setStreamType(StreamType streamType) {
        this.streamType = streamType;
        return this;
    }

    public MediaContentBuilder setContentMeta(PlaybackInfo contentMeta) {
        this.contentMeta = contentMeta;
        return this;
    }

    public MediaContentBuilder setPrimaryUrl(String primaryUrl) {
        this.primaryUrl = primaryUrl;
        return this;
    }

    public MediaContentBuilder setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
        return this;
    }

    public MediaContentBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public MediaContentBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public MediaContentBuilder setDrm(DrmInfo drm) {
        this.drm = drm;
        return this;
    }

    /**
     * No field is required: unset ones stay null, and nothing is checked.
     */
    public MediaContent build() {
        return new MediaContent(this);
    }
}
