/*
 * Shows video quality choices as a bottom sheet dialog. onCreateDialog inflates the sheet, loads
 * quality strings from an array resource into a vertical list and registers this fragment as the
 * row click handler. onStart collapses the sheet whenever the fragment starts. A row tap collapses
 * and dismisses the sheet, then hands the row's position and label to the listener. behavior is
 * assigned only in onCreateDialog, so onStart and onItemClick need the dialog created first.
 */
package app.player.sheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.player.PlayerLayouts;
import app.player.PlayerResources;
import app.player.PlayerViewIds;
import app.player.VideoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerBottomSheet extends BottomSheetDialogFragment implements OptionClickListener {

    /**
     * Null until onCreateDialog assigns it from the sheet container around the inflated content.
     */
    public BottomSheetBehavior behavior;

    public RecyclerView recyclerView;
    public OptionAdapter adapter;
    /**
     * Typed as the empty OnOptionSelectedListener but cast to VideoPlayer.QualityListener on
     * selection, so an assigned object must implement that interface.
     */
    public OnOptionSelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("RestrictedApi") BottomSheetDialog
                bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        @SuppressLint("InflateParams") View
                sheetView = View.inflate(getContext(), PlayerLayouts.bplayer_bottom_sheet, null);
        bottomSheetDialog.setContentView(sheetView);
        // The parent is read after setContentView, because only then is the view inside the
        // dialog's bottom sheet container that BottomSheetBehavior attaches to.
        behavior = BottomSheetBehavior.from(((View) sheetView.getParent()));
        recyclerView = sheetView.findViewById(PlayerViewIds.rvBottomSheetOptions);

        FragmentActivity activity = getActivity();
        List<String> qualities = Arrays.asList(getResources().getStringArray(PlayerResources.video_qualities));
        // Arrays.asList gives a fixed-size view of the array, so it is copied into an ArrayList;
        // this list's order defines the row positions.
        List<String> items = new ArrayList<>(qualities);

        Log.d("BPlayerBottomSheet", "getItems: " + items.toString());
        adapter = new OptionAdapter(activity, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Fixed size lets RecyclerView skip measuring itself again when item contents change; this
        // code does not change the list after creating it.
        recyclerView.setHasFixedSize(true);

        // Set before the first layout pass creates rows, since each row copies the adapter's
        // listener when it is built.
        adapter.listener = this;
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        return bottomSheetDialog;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the sheet shows collapsed whenever the fragment starts again.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
    public void onItemClick(View view, int position, int viewtype) {
        Log.d("BPlayerBottomSheet", "onRecyclerViewItemClick: " + position);

        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        dismiss();
        // Position indexes the same list the adapter shows; e.g. a tap on the third row passes 2
        // and the third quality string.
        if (listener != null)
            ((VideoPlayer.QualityListener) listener).onQualitySelected(position, adapter.items.get(position));

    }
    /**
     * Declares no methods; the listener field is cast to VideoPlayer.QualityListener before it is
     * used.
     */
    public interface OnOptionSelectedListener {
    }
}
