/*
 * Builds a dialog that lets the user pick a video track, with one page per renderer that is of
 * video type and has at least one track group. newInstance reads the selector's current mapping
 * and parameters, and populateFragments creates and configures one TrackSelectionViewFragment per
 * qualifying renderer. These pages are stored by renderer index next to a parallel list of their
 * track types. When the view is created, those pages are shown in a ViewPager with tabs. Each page
 * stores the user's latest choice and forwards the chosen quality name to a QualityListener.
 * Callers can read that choice back through isRendererDisabled and getOverrides.
 */
package com.mirevio.bongoplayerlib.custom_view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;
import res.Styles;

import adapter.TrackSelectionPagerAdapter;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class TrackSelectionDialog extends DialogFragment {
    /**
     * Maps renderer index to its page. Keys are added in ascending renderer order, so the k-th
     * value lines up with the k-th entry of trackTypes.
     */
    private final SparseArray fragments = new SparseArray();
    /**
     * Track type of each page, appended in the same loop and order as fragments.
     */
    private final ArrayList trackTypes = new ArrayList();
    private  String buttonTextColor;
    private DialogInterface.OnClickListener clickListener;
    private DialogInterface.OnDismissListener dismissListener;
    private  Button confirmButton;
    private boolean resolutionDescending;
    /**
     * Static, so it is shared by every dialog instance. newInstance resets it to false, and
     * onCreateView reads it to show or hide the optional layout.
     */
    private static Boolean sLayoutVisible = false;

    /**
     * Returns the live page map itself, not a copy.
     */
    public static SparseArray getFragments(TrackSelectionDialog trackSelectionDialog) {
        return trackSelectionDialog.fragments;
    }

    public static ArrayList getTrackTypes(TrackSelectionDialog trackSelectionDialog) {
        return trackSelectionDialog.trackTypes;
    }

    /**
     * Throws IllegalArgumentException for any type other than audio, video or text.
     */
    public static String getTrackTypeName(Resources resources, int trackType) {
        return resolveTrackTypeName(resources, trackType);
    }

    /**
     * Builds the dialog from the selector's current mapping. Call hasSelectableTracks first,
     * because it returns false when no mapping exists yet. resolutionDescending sets the
     * resolution order of each page.
     */
    public static TrackSelectionDialog newInstance(DefaultTrackSelector trackSelector, QualityListener qualityListener, DialogInterface.OnDismissListener onDismissListener, boolean resolutionDescending) {
        // Reset before each build so a new dialog starts with the optional layout hidden.
        sLayoutVisible = false;
        // Throws when the selector has no mapping yet, which is why hasSelectableTracks is checked
        // first.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = com.google.android.exoplayer2.util.Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        trackSelectionDialog.setResolutionDescending(resolutionDescending);
        // Adaptive selections are on and multiple overrides are off. No positive-click listener is
        // passed, so confirm skips the callback and only calls dismiss.
        trackSelectionDialog.populateFragments(mappedTrackInfo, parameters, true, false, qualityListener, null, onDismissListener);
        return trackSelectionDialog;
    }
    public TrackSelectionDialog() {
        // Fields such as the page map and listeners are not written to a Bundle. Retaining the
        // instance keeps them when the activity is recreated.
        setRetainInstance(true);
    }
    private static String resolveTrackTypeName(Resources res, int trackType) {
        int resID;
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
                resID = Strings.track_type_audio;
                break;
            case C.TRACK_TYPE_VIDEO:
                resID = Strings.track_type_video;
                break;
            case C.TRACK_TYPE_TEXT:
                resID = Strings.track_type_text;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return res.getString(resID);
    }
    /**
     * Stores the listeners, then walks every renderer. Each qualifying renderer gets a page seeded
     * with its disabled flag and any existing override for its track groups. Example: renderer 0
     * is video with groups and renderer 1 is audio. The result is fragments {0: page} and
     * trackTypes [C.TRACK_TYPE_VIDEO].
     */
    private void populateFragments(MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
                                   DefaultTrackSelector.Parameters currentParameters,
                                   boolean allowAdaptiveSelections,
                                   boolean allowMultipleOverrides,
                                   QualityListener qualityListener,
                                   DialogInterface.OnClickListener positiveClickListener,
                                   DialogInterface.OnDismissListener onDismissListener){
        this.clickListener = positiveClickListener;
        this.dismissListener = onDismissListener;
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isTrackTypeSupported(mappedTrackInfo, i)) {
                int trackType = mappedTrackInfo.getRendererType(i);
                Log.d("TrackSelectionDialog_ty", "v: " + trackType);
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                Log.d("TrackSelectionDialog_ty", "v: " + trackGroups);
                TrackSelectionViewFragment trackSelectionViewFragment = new TrackSelectionViewFragment();
                trackSelectionViewFragment.configure(mappedTrackInfo, i,
                        currentParameters.getRendererDisabled(i),
                        currentParameters.getSelectionOverride(i, trackGroups),
                        allowAdaptiveSelections, allowMultipleOverrides, qualityListener);
                // Copies the dialog's ordering flag onto each page, so setResolutionDescending
                // must run before this loop, as newInstance does.
                trackSelectionViewFragment.setDescendingOrder(this.resolutionDescending);
                this.fragments.put(i, trackSelectionViewFragment);
                this.trackTypes.add(trackType);
            }
        }
    }
    private static boolean isVideoTrackType(int trackType) {
        return trackType == C.TRACK_TYPE_VIDEO;
    }
    /**
     * dismiss leads to onDismiss, which notifies dismissListener.
     */
    private void onCancelClicked(View view) {
        dismiss();
    }
    /**
     * The positive callback runs first, while the dialog is still showing, and dismissal follows.
     */
    private void onConfirmClicked(View view) {
        if (this.clickListener != null) {
            this.clickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }
    /**
     * A renderer qualifies only if it has at least one track group and is of video type. An empty
     * video renderer or any audio or text renderer is skipped.
     */
    private static boolean isTrackTypeSupported(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int i) {
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
        if (trackGroups.length == 0)
            return false;
        return isVideoTrackType(mappedTrackInfo.getRendererType(i));
    }
    /**
     * Returns false when no mapping exists, which lets callers avoid the checkNotNull failure in
     * newInstance.
     */
    public static boolean hasSelectableTracks(DefaultTrackSelector trackSelector){
        MappingTrackSelector.MappedTrackInfo mapping = trackSelector.getCurrentMappedTrackInfo();
        return mapping != null && hasSelectableTrackTypes(mapping);
    }
    public static boolean hasSelectableTrackTypes(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isTrackTypeSupported(mappedTrackInfo, i))
                return true;
        }
        return false;
    }
    /**
     * Reports the page's latest state. It returns false for a renderer index that has no page.
     */
    public boolean isRendererDisabled(int rendererIndex) {
        TrackSelectionViewFragment trackSelectionViewFragment = (TrackSelectionViewFragment) this.fragments.get(rendererIndex);
        return trackSelectionViewFragment != null && trackSelectionViewFragment.rendererDisabled;
    }
    /**
     * Returns the page's current override list as stored, or an empty list for an index with no
     * page.
     */
    public List getOverrides(int rendererIndex) {
        TrackSelectionViewFragment trackSelectionViewFragment = (TrackSelectionViewFragment) this.fragments.get(rendererIndex);
        return trackSelectionViewFragment == null ? Collections.emptyList() : trackSelectionViewFragment.overrides;
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(Layouts.track_selection_dialog, viewGroup, false);
        LinearLayout linearLayout = view.findViewById(Ids.optional_layout);
        // Visibility comes from the static flag, not from this instance.
        linearLayout.setVisibility(sLayoutVisible?View.VISIBLE:View.GONE);
        TabLayout tabLayout = view.findViewById(Ids.track_tabs);
        ViewPager viewPager = view.findViewById(Ids.track_pager);
        Button cancelButton = view.findViewById(Ids.cancel_button);
        confirmButton = view.findViewById(Ids.confirm_button);
        if(buttonTextColor!=null){
            confirmButton.setTextColor(Color.parseColor(buttonTextColor));
        }
        // Child fragment manager is used because the pages are nested inside this dialog fragment.
        viewPager.setAdapter(new TrackSelectionPagerAdapter(this, getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Tabs appear only with two or more pages. With zero or one page, as with a single video
        // renderer, they are hidden.
        tabLayout.setVisibility(this.fragments.size() <= 1 ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(v -> onCancelClicked(v));
        this.confirmButton.setOnClickListener(v -> onConfirmClicked(v));
        return view;
    }
   public void setResolutionDescending(boolean descending) {
        this.resolutionDescending = descending;
    }

    /**
     * Applies the dialog theme, drops the title bar and sets the window background.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getActivity(), Styles.track_selection_dialog_theme);
        // requestFeature has to be called before the dialog's content is set, which is why it
        // happens here and not later.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(Drawables.dialog_background);
        return dialog;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The base dismissal runs before the caller's listener is told.
        super.onDismiss(dialogInterface);
        this.dismissListener.onDismiss(dialogInterface);
    }
    /**
     * Receives the quality name reported by a page whenever its selection changes.
     */
    public interface QualityListener {
        void onQualitySelected(String quality);
    }
    /**
     * One page of the dialog, showing a TrackSelectionView for a single renderer and holding that
     * renderer's current disabled flag and overrides.
     */
    public static final class TrackSelectionViewFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
        private TrackSelectionView trackView;
        private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        private int rendererIndex;
        /**
         * Package-visible so the enclosing dialog can read it directly.
         */
        boolean rendererDisabled;
        private boolean allowAdaptiveSelections;
        private boolean allowMultipleOverrides;
        private boolean descendingOrder;
        /**
         * Package-visible. It is replaced by the list passed to onTrackSelectionChanged.
         */
        List overrides;
        private QualityListener qualityListener;
        private String pendingQualityName = null;
        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view = layoutInflater.inflate(Layouts.track_selection_fragment, viewGroup, false);
            this.trackView = view.findViewById(Ids.track_selection_view);
            this.trackView.setIsVideoResolutionDescendingOrder(this.descendingOrder);
            this.trackView.setShowDisableOption(false);
            this.trackView.setAllowMultipleOverrides(this.allowMultipleOverrides);
            this.trackView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            this.trackView.init(mappedTrackInfo, this.rendererIndex,
                    this.rendererDisabled,
                    this.overrides, this);
            // Row labels show the format height, not the library's default track names.
            this.trackView.setTrackNameProvider(format -> formatResolutionLabel(format));
            return view;
        }
        /**
         * Example: a format with height 720 gives "720p". An unset height is Format.NO_VALUE,
         * which gives "-1p".
         */
        private static String formatResolutionLabel(Format format) {
            String label = format.height + "p";
            Log.d("TrackSelectionDialog_cv", "v: " + label);
            return label;
        }
        @Override
        public void onTrackSelectionChanged(String selectedQualityName, boolean rendererDisabled, List overrides) {
            this.rendererDisabled = rendererDisabled;
            this.overrides = overrides;
            Log.d("TrackSelectionDialog", "quality: onTrackSelectionChanged: selectedQualityName" + selectedQualityName);
            if (qualityListener != null)
                qualityListener.onQualitySelected(selectedQualityName);
        }
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if(this.pendingQualityName!=null){
                this.trackView.setSelectedQuality(this.pendingQualityName);
            }
        }

        /**
         * Must be called before the page's view is created. A null override becomes an empty list,
         * and a present one becomes a one-element list.
         */
        public void configure( MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
                              int rendererIndex,
                              boolean rendererDisabled,
                              DefaultTrackSelector.SelectionOverride override,
                              boolean allowAdaptiveSelections,
                              boolean allowMultipleOverrides,
                              QualityListener qualityListener) {
            this.mappedTrackInfo = mappedTrackInfo;
            this.rendererIndex = rendererIndex;
            this.rendererDisabled = rendererDisabled;
            this.qualityListener = qualityListener;
            this.overrides = override == null ?
                    Collections.emptyList() : Collections.singletonList(override);
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            this.allowMultipleOverrides = allowMultipleOverrides;
        }
        /**
         * Read only in onCreateView, so a change after the view exists has no effect on it.
         */
        public void setDescendingOrder(boolean descendingOrder) {
            this.descendingOrder = descendingOrder;
        }
        /**
         * Public no-argument constructor for the fragment framework. Retaining the instance keeps
         * the configured fields across activity recreation.
         */
        public TrackSelectionViewFragment() {
            setRetainInstance(true);
        }
    }


}
