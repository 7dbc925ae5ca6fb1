package ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Base of the player library's views: a PlayerView inflated from a layout, whose controller comes
 * from the layout's controller_layout_id attribute.
 */
public class BasePlayerView extends PlayerView {

    public BasePlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
