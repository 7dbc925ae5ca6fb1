/*
 * Leanback header item that also carries an icon resource id, with ICON_NONE meaning no icon.
 */
package com.alberia.bioscope.home.model;

import saas.ott.custom_leanback.widget.HeaderItem;

public class IconHeaderItem extends HeaderItem {

    private static final String TAG = "IconHeaderItem";

    public static final int ICON_NONE = -1;
    private int mIconResId = ICON_NONE;

    /**
     * Leaves the id to the base class and keeps the icon at ICON_NONE.
     */
    public IconHeaderItem(String name) {
        super(name);
    }

    public IconHeaderItem(long id, String name) {
        this(id, name, ICON_NONE);
    }

    /**
     * Both other constructors can leave the icon at ICON_NONE; this one stores the given resource
     * id as is.
     */
    public IconHeaderItem(long id, String name, int iconResId) {
        super(id, name);
        mIconResId = iconResId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public void setIconResId(int iconResId) {
        mIconResId = iconResId;
    }
}
