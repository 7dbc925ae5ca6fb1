// Stand-in for ExoPlayer 2 UI (com.google.android.exoplayer2.ui.TrackNameProvider), which is not
// served to this build.
package com.google.android.exoplayer2.ui;

import com.google.android.exoplayer2.Format;

/**
 * Converts Formats to user readable track names.
 */
public interface TrackNameProvider {

    /** Returns a user readable track name for the given Format. */
    String getTrackName(Format format);
}
