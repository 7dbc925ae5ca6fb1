/*
 * Linear layout manager with two changes. Smooth scrolling brings the target item's center to the
 * middle of the list instead of just into view. Focus is held on the last attached child when the
 * user moves toward the trailing edge: right when horizontal, down when vertical.
 */
package saas.ott.smarttv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        // Offset that puts the view's center on the box's center
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Worked example: for a box of 0–1000 (center 500) and a view at 800–1000 (center
            // 900), it returns -400, shifting the view back so its center lands at 500.
            // snapPreference is ignored, and integer halving rounds odd sizes down.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        // Each call creates a new scroller aimed at the position, so the centering rule applies to
        // every smooth scroll this manager starts.
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }


    // Keeps focus on the last child instead of letting it leave the list at its end
    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        // getChildAt(getChildCount() - 1) is the last attached child, not necessarily the last
        // adapter item. Returning the focused view keeps focus in place, and every other direction
        // falls through to the default search.
        if (getOrientation() == HORIZONTAL) {

            if (direction == View.FOCUS_RIGHT && getChildAt(getChildCount() - 1) == focused)
                return focused;

        } else if (getOrientation() == VERTICAL && direction == View.FOCUS_DOWN && getChildAt(getChildCount() - 1) == focused) {
            return focused;
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

}
