/*
 * Feeds a pager the pages of a TrackSelectionDialog, taking both the page fragments and their
 * titles from the dialog's static accessors by position. The same position indexes the fragment
 * collection and the track-type list, so the two must hold renderers in the same order.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mirevio.bongoplayerlib.custom_view.TrackSelectionDialog;

/**
 * Pages of a TrackSelectionDialog: one selection fragment per renderer, titled by its track type.
 */
public class TrackSelectionPagerAdapter extends FragmentPagerAdapter {

    private final TrackSelectionDialog dialog;

    public TrackSelectionPagerAdapter(TrackSelectionDialog dialog, FragmentManager fragmentManager) {
        // With this behavior only the page on screen is resumed; the other pages stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.dialog = dialog;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) TrackSelectionDialog.getFragments(dialog).valueAt(position);
    }

    @Override
    public int getCount() {
        return TrackSelectionDialog.getFragments(dialog).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int trackType = (Integer) TrackSelectionDialog.getTrackTypes(dialog).get(position);
        return TrackSelectionDialog.getTrackTypeName(dialog.getResources(), trackType);
    }
}
