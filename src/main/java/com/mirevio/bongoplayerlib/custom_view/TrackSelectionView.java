/*
 * A vertical list of checkable rows for one renderer: a None row hidden by default, an Auto row
 * and, after init, one row per track. updateViews rebuilds the track rows from mappedTrackInfo and
 * tags each row with a single-track SelectionOverride. updateViewStates then checks exactly one
 * row, based on isDisabled and override. A click or setSelectedQuality changes that state, but
 * only clicks reach the listener.
 */
package com.mirevio.bongoplayerlib.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.alberia.bioscope.R;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackNameProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list of one renderer's tracks to choose from: an optional "None" row, an "Auto" row and one row
 * per track, ordered by video height. One track is chosen at a time; each choice is reported with
 * the chosen row's name.
 */
public class TrackSelectionView extends LinearLayout {

    /**
     * Receives the chosen row's name, whether the renderer is disabled and the overrides.
     */
    public interface TrackSelectionListener {
        /**
         * selectedQualityName is the clicked row's text, such as Auto or 720p. overrides is empty
         * for None and Auto and holds one override for a track.
         */
        void onTrackSelectionChanged(String selectedQualityName, boolean isDisabled,
                                     List<DefaultTrackSelector.SelectionOverride> overrides);
    }

    private final CheckedTextView disableView;
    private final CheckedTextView defaultView;
    /**
     * Holds only the track rows; the None and Auto rows stay in the layout across rebuilds.
     */
    private final List<CheckedTextView> trackViews = new ArrayList<>();

    private boolean descendingOrder;
    private boolean allowMultipleOverrides;
    private boolean allowAdaptiveSelections;
    /**
     * The default row name is the video height plus p; for example, a format 720 pixels high shows
     * as 720p.
     */
    private TrackNameProvider trackNameProvider = format -> format.height + "p";
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    private int rendererIndex;
    /**
     * The selection: isDisabled true means None, override null means Auto, and otherwise override
     * is the chosen track.
     */
    private boolean isDisabled;
    private DefaultTrackSelector.SelectionOverride override;
    private TrackSelectionListener listener;

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // None is added first and Auto second, so the track rows added later always follow them.
        disableView = newRow(context.getString(R.string.exo_track_selection_none));
        disableView.setOnClickListener(v -> onRowClicked(v, true, null));
        // Hidden until setShowDisableOption(true).
        disableView.setVisibility(GONE);
        addView(disableView);
        defaultView = newRow(context.getString(R.string.exo_track_selection_auto));
        defaultView.setOnClickListener(v -> onRowClicked(v, false, null));
        addView(defaultView);
    }

    private CheckedTextView newRow(String text) {
        CheckedTextView row = new CheckedTextView(getContext());
        row.setText(text);
        row.setFocusable(true);
        row.setClickable(true);
        row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        // 12dp converted to pixels and truncated, for example 24 px at density 2.0 or 18 px at
        // density 1.5.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    public void setIsVideoResolutionDescendingOrder(boolean descendingOrder) {
        this.descendingOrder = descendingOrder;
        updateViews();
    }

    public void setShowDisableOption(boolean showDisableOption) {
        disableView.setVisibility(showDisableOption ? VISIBLE : GONE);
    }

    public void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        this.allowMultipleOverrides = allowMultipleOverrides;
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        this.allowAdaptiveSelections = allowAdaptiveSelections;
    }

    public void setTrackNameProvider(TrackNameProvider trackNameProvider) {
        this.trackNameProvider = trackNameProvider;
        updateViews();
    }

    /**
     * Shows the tracks of one renderer with the given selection state; the first override, if
     * any, is the chosen track.
     */
    public void init(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled,
                     List<DefaultTrackSelector.SelectionOverride> overrides, TrackSelectionListener listener) {
        this.mappedTrackInfo = mappedTrackInfo;
        this.rendererIndex = rendererIndex;
        this.isDisabled = isDisabled;
        // Only the first override is kept, since one track is chosen at a time. Null or empty
        // means Auto, unless isDisabled is set.
        this.override = overrides == null || overrides.isEmpty() ? null : overrides.get(0);
        this.listener = listener;
        updateViews();
    }

    /**
     * Marks the row with the given name as chosen ("Auto" or a track name) without reporting it.
     */
    public void setSelectedQuality(String qualityName) {
        if (qualityName == null) {
            return;
        }
        // The name is matched by displayed text, first against Auto and then against the track
        // rows. The None row is not matched, and an unknown name leaves the state as it was. If
        // two tracks share a name, the first in row order wins.
        if (qualityName.contentEquals(defaultView.getText())) {
            isDisabled = false;
            override = null;
        } else {
            for (CheckedTextView trackView : trackViews) {
                if (qualityName.contentEquals(trackView.getText())) {
                    isDisabled = false;
                    // The row's tag is the override built for it in updateViews.
                    override = (DefaultTrackSelector.SelectionOverride) trackView.getTag();
                    break;
                }
            }
        }
        updateViewStates();
    }

    private void updateViews() {
        // Old track rows are removed before rebuilding, so repeated calls never duplicate them.
        // With no track info, both fixed rows are disabled and no tracks appear.
        for (CheckedTextView trackView : trackViews) {
            removeView(trackView);
        }
        trackViews.clear();
        if (mappedTrackInfo == null) {
            disableView.setEnabled(false);
            defaultView.setEnabled(false);
            return;
        }
        disableView.setEnabled(true);
        defaultView.setEnabled(true);
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        List<DefaultTrackSelector.SelectionOverride> tracks = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            // Every track becomes its own override (groupIndex, trackIndex), so multi-track
            // overrides are never offered as rows.
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                tracks.add(new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex));
            }
        }
        Comparator<DefaultTrackSelector.SelectionOverride> byHeight =
                (a, b) -> Integer.compare(formatOf(trackGroups, a).height, formatOf(trackGroups, b).height);
        // Sorted by format height. Collections.sort is stable, so equal heights keep group and
        // track order. Heights 480, 1080, 720 give 480, 720, 1080, or 1080, 720, 480 when
        // descending.
        Collections.sort(tracks, descendingOrder ? byHeight.reversed() : byHeight);
        for (DefaultTrackSelector.SelectionOverride track : tracks) {
            CheckedTextView trackView = newRow(trackNameProvider.getTrackName(formatOf(trackGroups, track)));
            trackView.setTag(track);
            trackView.setOnClickListener(v -> onRowClicked(v, false, (DefaultTrackSelector.SelectionOverride) v.getTag()));
            trackViews.add(trackView);
            addView(trackView);
        }
        updateViewStates();
    }

    private static Format formatOf(TrackGroupArray trackGroups, DefaultTrackSelector.SelectionOverride track) {
        // tracks[0] is the only track of each override built in updateViews.
        return trackGroups.get(track.groupIndex).getFormat(track.tracks[0]);
    }

    private void onRowClicked(View row, boolean disable, DefaultTrackSelector.SelectionOverride chosen) {
        // State and check marks are updated before the listener runs, so the new selection is
        // already on screen when it is reported.
        isDisabled = disable;
        override = chosen;
        updateViewStates();
        if (listener != null) {
            listener.onTrackSelectionChanged(((CheckedTextView) row).getText().toString(), isDisabled, getOverrides());
        }
    }

    private List<DefaultTrackSelector.SelectionOverride> getOverrides() {
        // Empty for None and Auto, otherwise an immutable one-element list.
        return override == null ? Collections.emptyList() : Collections.singletonList(override);
    }

    private void updateViewStates() {
        setChecked(disableView, isDisabled);
        setChecked(defaultView, !isDisabled && override == null);
        for (CheckedTextView trackView : trackViews) {
            // Compared with equals, so an override passed to init that names the same group and
            // track checks this row even though it is a different object.
            setChecked(trackView, !isDisabled && trackView.getTag().equals(override));
        }
    }

    private static void setChecked(CheckedTextView view, boolean checked) {
        view.setChecked(checked);
        // The check mark is a plain checkbox drawable, not a state list, so it is swapped by hand
        // to match the checked state.
        view.setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
    }
}
