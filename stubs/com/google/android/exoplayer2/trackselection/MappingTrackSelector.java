// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.MappingTrackSelector),
// which is not served to this build. The stand-in player loads no media, so no tracks are ever
// mapped to renderers and getCurrentMappedTrackInfo returns null, as the library does before
// tracks are known.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Base class for track selectors that first map tracks to renderers.
 */
public abstract class MappingTrackSelector extends TrackSelector {

    private MappedTrackInfo currentMappedTrackInfo;

    /**
     * Returns the mapping information for the currently active track selection, or null if no
     * selection is currently active.
     */
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    /**
     * Provides mapped track information for each renderer.
     */
    public static final class MappedTrackInfo {

        private final int[] rendererTrackTypes;
        private final TrackGroupArray[] rendererTrackGroups;

        /* package */ MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups) {
            this.rendererTrackTypes = rendererTrackTypes;
            this.rendererTrackGroups = rendererTrackGroups;
        }

        /** Returns the number of renderers. */
        public int getRendererCount() {
            return rendererTrackTypes.length;
        }

        /** Returns the track type that the renderer at a given index handles (a C.TRACK_TYPE_*). */
        public int getRendererType(int rendererIndex) {
            return rendererTrackTypes[rendererIndex];
        }

        /** Returns the TrackGroups mapped to the renderer at the specified index. */
        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }
    }
}
