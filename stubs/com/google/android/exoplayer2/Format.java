// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Format), which is not served to this
// build. Only the fields and builder members the app and the other stand-in classes use.
package com.google.android.exoplayer2;

/**
 * Represents a media format: one track's id, label, bitrate, size and language.
 */
public final class Format {

    /** Value for fields that are not set. */
    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final String language;
    public final String sampleMimeType;
    public final int bitrate;
    public final int width;
    public final int height;

    private Format(Builder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.sampleMimeType = builder.sampleMimeType;
        this.bitrate = builder.bitrate;
        this.width = builder.width;
        this.height = builder.height;
    }

    /** Returns a builder initialised with this format's values. */
    public Builder buildUpon() {
        return new Builder().setId(id).setLabel(label).setLanguage(language)
                .setSampleMimeType(sampleMimeType).setAverageBitrate(bitrate)
                .setWidth(width).setHeight(height);
    }

    @Override
    public String toString() {
        // Shorter than the library's toString, which also lists the container MIME type, codecs,
        // frame rate, channel count and sample rate.
        return "Format(" + id + ", " + label + ", " + sampleMimeType + ", " + bitrate + ", "
                + language + ", [" + width + ", " + height + "])";
    }

    /**
     * Builds formats.
     */
    public static final class Builder {
        private String id;
        private String label;
        private String language;
        private String sampleMimeType;
        private int bitrate = NO_VALUE;
        private int width = NO_VALUE;
        private int height = NO_VALUE;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setSampleMimeType(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        /**
         * Sets bitrate directly. In the library, bitrate is the peak bitrate when one is set and
         * the average otherwise, and averageBitrate is a separate field.
         */
        public Builder setAverageBitrate(int averageBitrate) {
            this.bitrate = averageBitrate;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Format build() {
            return new Format(this);
        }
    }
}
