// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.MediaItem), which is not served to this
// build. Only the members the app and the other stand-in classes use.
package com.google.android.exoplayer2;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Representation of a media item: an id, the URI to play and an optional DRM configuration.
 */
public final class MediaItem {

    /** The media id, or an empty string. */
    public final String mediaId;
    /** Where the media is loaded from and how; null for an item without a URI. */
    public final LocalConfiguration localConfiguration;

    private MediaItem(String mediaId, LocalConfiguration localConfiguration) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
    }

    /** Creates a media item for the given URI. */
    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    /** Creates a media item for the given URI. */
    public static MediaItem fromUri(Uri uri) {
        return new Builder().setUri(uri).build();
    }

    @Override
    public String toString() {
        return "MediaItem{mediaId='" + mediaId + "', uri="
                + (localConfiguration != null ? localConfiguration.uri : null)
                + ", drm=" + (localConfiguration != null && localConfiguration.drmConfiguration != null) + "}";
    }

    /**
     * Properties for loading the item: its URI and DRM configuration.
     */
    public static final class LocalConfiguration {
        public final Uri uri;
        public final DrmConfiguration drmConfiguration;

        private LocalConfiguration(Uri uri, DrmConfiguration drmConfiguration) {
            this.uri = uri;
            this.drmConfiguration = drmConfiguration;
        }
    }

    /**
     * DRM configuration of a media item: scheme, license server and license request headers.
     */
    public static final class DrmConfiguration {
        public final UUID scheme;
        public final Uri licenseUri;
        public final Map<String, String> licenseRequestHeaders;

        private DrmConfiguration(Builder builder) {
            this.scheme = builder.scheme;
            this.licenseUri = builder.licenseUri;
            this.licenseRequestHeaders = Collections.unmodifiableMap(new HashMap<>(builder.licenseRequestHeaders));
        }

        /**
         * Builds DRM configurations.
         */
        public static final class Builder {
            private final UUID scheme;
            private Uri licenseUri;
            private Map<String, String> licenseRequestHeaders = new HashMap<>();

            public Builder(UUID scheme) {
                this.scheme = scheme;
            }

            public Builder setLicenseUri(String licenseUri) {
                this.licenseUri = licenseUri == null ? null : Uri.parse(licenseUri);
                return this;
            }

            public Builder setLicenseRequestHeaders(Map<String, String> licenseRequestHeaders) {
                this.licenseRequestHeaders = licenseRequestHeaders == null
                        ? new HashMap<>() : new HashMap<>(licenseRequestHeaders);
                return this;
            }

            public DrmConfiguration build() {
                return new DrmConfiguration(this);
            }
        }
    }

    /**
     * Builds media items.
     */
    public static final class Builder {
        private String mediaId;
        private Uri uri;
        private DrmConfiguration drmConfiguration;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setUri(String uri) {
            return setUri(uri == null ? null : Uri.parse(uri));
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setDrmConfiguration(DrmConfiguration drmConfiguration) {
            this.drmConfiguration = drmConfiguration;
            return this;
        }

        public MediaItem build() {
            LocalConfiguration local = uri == null ? null : new LocalConfiguration(uri, drmConfiguration);
            return new MediaItem(mediaId != null ? mediaId : "", local);
        }
    }
}
