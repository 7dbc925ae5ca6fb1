/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the browse frame layout (a FrameLayout with focus-search and child-focus hooks).
 */
package saas.ott.custom_leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Leanback browse frame layout.
 */
public class BrowseFrameLayout extends androidx.leanback.widget.BrowseFrameLayout {

    public BrowseFrameLayout(Context context) {
        super(context);
    }

    public BrowseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrowseFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
