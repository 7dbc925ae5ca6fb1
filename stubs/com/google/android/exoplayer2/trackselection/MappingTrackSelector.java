// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.MappingTrackSelector),
// which is not served to this build. The stand-in player maps the tracks of the media it loaded to
// its renderers with selectTracks; before tracks are known getCurrentMappedTrackInfo returns null,
// as in the library.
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
     * Called by the player: the track groups mapped to each of its renderers (whose types are
     * C.TRACK_TYPE_*), or null arrays while no tracks are known.
     */
    public final void selectTracks(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups) {
        // Unlike the library, where selectTracks takes renderer capabilities and returns a
        // selection result, this stub only records the mapping; a null type array clears it.
        currentMappedTrackInfo = rendererTrackTypes == null ? null : new MappedTrackInfo(rendererTrackTypes, rendererTrackGroups);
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
