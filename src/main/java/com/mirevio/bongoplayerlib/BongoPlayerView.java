/*
 * A final player view that adds nothing of its own and passes the context and XML attributes
 * unchanged to its base view's constructor.
 */
package com.mirevio.bongoplayerlib;

import android.content.Context;
import android.util.AttributeSet;

public final class BongoPlayerView extends ui.BasePlayerView {
    public BongoPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
