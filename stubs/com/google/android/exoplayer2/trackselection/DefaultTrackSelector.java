// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.DefaultTrackSelector),
// which is not served to this build. It keeps the selection parameters it is given (size limits,
// disabled renderers and track types, overrides) as the library does; nothing is decoded, so no
// track is ever played by them.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A default TrackSelector suitable for most use cases.
 */
public class DefaultTrackSelector extends MappingTrackSelector {

    private Parameters parameters;

    public DefaultTrackSelector(Context context) {
        // The context is ignored: this stub always starts from the builder's fixed defaults (no
        // video size limit, nothing disabled, no overrides), whereas the library derives its
        // default parameters from the context, such as the display's viewport size.
        this.parameters = new ParametersBuilder().build();
    }

    /** Returns the current selection parameters. */
    public Parameters getParameters() {
        return parameters;
    }

    /** Atomically sets the provided parameters for track selection. */
    public void setParameters(Parameters parameters) {
        if (parameters == null) {
            throw new NullPointerException();
        }
        // Only the new value is stored. When the parameters differ from the old ones, the library
        // also starts a new track selection; that cannot happen here because nothing is selected.
        this.parameters = parameters;
        Log.d("DefaultTrackSelector", "setParameters: " + parameters);
    }

    /** Atomically sets the provided parameters for track selection. */
    public void setParameters(ParametersBuilder parametersBuilder) {
        setParameters(parametersBuilder.build());
    }

    /** Gets a ParametersBuilder initialised with the current selection parameters. */
    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }

    /**
     * A track selection override: a group index and the indices of the selected tracks in it.
     */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;
        public final int length;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = Arrays.copyOf(tracks, tracks.length);
            this.length = tracks.length;
            Arrays.sort(this.tracks);
        }

        /** Returns whether this override contains the specified track index. */
        public boolean containsTrack(int track) {
            for (int overrideTrack : tracks) {
                if (overrideTrack == track) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SelectionOverride other = (SelectionOverride) obj;
            return groupIndex == other.groupIndex && Arrays.equals(tracks, other.tracks);
        }

        @Override
        public int hashCode() {
            return 31 * groupIndex + Arrays.hashCode(tracks);
        }
    }

    /**
     * Immutable track selection parameters.
     */
    public static final class Parameters {
        /**
         * Unlike the library's Parameters, this class does not override equals or hashCode, so two
         * instances built from the same values compare unequal.
         */
        public final int maxVideoWidth;
        public final int maxVideoHeight;
        public final Set<Integer> disabledTrackTypes;
        private final SparseBooleanArray rendererDisabledFlags;
        private final SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides;

        private Parameters(ParametersBuilder builder) {
            this.maxVideoWidth = builder.maxVideoWidth;
            this.maxVideoHeight = builder.maxVideoHeight;
            this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
            this.rendererDisabledFlags = builder.rendererDisabledFlags.clone();
            this.selectionOverrides = copy(builder.selectionOverrides);
        }

        /** Returns whether the renderer is disabled. */
        public boolean getRendererDisabled(int rendererIndex) {
            return rendererDisabledFlags.get(rendererIndex);
        }

        /** Returns whether there is an override for the specified renderer and groups. */
        public boolean hasSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            return overrides != null && overrides.containsKey(groups);
        }

        /** Returns the override for the specified renderer and groups, or null. */
        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            return overrides != null ? overrides.get(groups) : null;
        }

        /** Creates a new ParametersBuilder, copying the initial values from this instance. */
        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }

        @Override
        public String toString() {
            return "Parameters{maxVideoSize=" + maxVideoWidth + "x" + maxVideoHeight
                    + ", disabledTrackTypes=" + disabledTrackTypes
                    + ", rendererDisabled=" + rendererDisabledFlags + "}";
        }
    }

    /**
     * A builder for Parameters.
     */
    public static final class ParametersBuilder {
        private int maxVideoWidth = Integer.MAX_VALUE;
        private int maxVideoHeight = Integer.MAX_VALUE;
        private final Set<Integer> disabledTrackTypes = new HashSet<>();
        private SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();
        private SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides = new SparseArray<>();

        private ParametersBuilder() {
        }

        private ParametersBuilder(Parameters initialValues) {
            maxVideoWidth = initialValues.maxVideoWidth;
            maxVideoHeight = initialValues.maxVideoHeight;
            disabledTrackTypes.addAll(initialValues.disabledTrackTypes);
            rendererDisabledFlags = initialValues.rendererDisabledFlags.clone();
            selectionOverrides = copy(initialValues.selectionOverrides);
        }

        /** Sets the maximum allowed video width and height. */
        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            return this;
        }

        /** Clears the maximum video width and height. */
        public ParametersBuilder clearVideoSizeConstraints() {
            return setMaxVideoSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        /** Sets whether tracks of the given type (a C.TRACK_TYPE_*) are disabled. */
        public ParametersBuilder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        /** Sets whether the renderer at the specified index is disabled. */
        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                rendererDisabledFlags.put(rendererIndex, true);
            } else {
                rendererDisabledFlags.delete(rendererIndex);
            }
            return this;
        }

        /** Overrides the track selection for the renderer at the specified index. */
        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups,
                                                     SelectionOverride override) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            if (overrides == null) {
                overrides = new HashMap<>();
                selectionOverrides.put(rendererIndex, overrides);
            }
            overrides.put(groups, override);
            return this;
        }

        /** Clears all track selection overrides for the specified renderer. */
        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            selectionOverrides.remove(rendererIndex);
            return this;
        }

        /** Builds a Parameters instance with the selected values. */
        public Parameters build() {
            return new Parameters(this);
        }
    }

    private static SparseArray<Map<TrackGroupArray, SelectionOverride>> copy(
            SparseArray<Map<TrackGroupArray, SelectionOverride>> source) {
        SparseArray<Map<TrackGroupArray, SelectionOverride>> copy = new SparseArray<>();
        for (int i = 0; i < source.size(); i++) {
            copy.put(source.keyAt(i), new HashMap<>(source.valueAt(i)));
        }
        return copy;
    }
}
