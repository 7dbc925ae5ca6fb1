/*
 * Builds a dialog like the package dialog base but with an optional icon and no list. The
 * constructor takes every resource id and the cancel flag from abstract getters, fills the views
 * and hides each view whose id is zero. Each visible button routes through onClick to its abstract
 * handler, and the dialog is dismissed afterwards. No window width is set here; calculateWidth is
 * offered to callers that size the window themselves.
 */
package com.alberia.bioscope.subscription.datapack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alberia.bioscope.R;

public abstract class BaseDataPackLoginDialog extends Dialog implements View.OnClickListener {
    private final TextView titleView;
    private final TextView messageView;

    /**
     * Subclass getters run inside this constructor, before subclass fields are initialised, so
     * they must return fixed values.
     */
    public BaseDataPackLoginDialog(Context context) {
        super(context);

        Window window = getWindow();
        if (null != window) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            if (getBackgroundResId() != 0) {
                window.setBackgroundDrawableResource(getBackgroundResId());
            }
            window.getAttributes().windowAnimations = R.style.AnimationBaseSubscriptionDialog;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.view_data_pack_login_dialog, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewIcon);
        titleView = (TextView) view.findViewById(R.id.textViewTitle);
        messageView = (TextView) view.findViewById(R.id.textViewMsg);
        Button positiveButton = (Button) view.findViewById(R.id.buttonPositive);
        Button negativeButton = (Button) view.findViewById(R.id.buttonNegative);

        setContentView(view);
        setCancelable(isCancelable());

        // A zero icon id sets the image view to GONE, so it takes no space in the layout.
        if (getIconResId() != 0) {
            imageView.setImageResource(getIconResId());
        } else {
            imageView.setVisibility(View.GONE);
        }

        if (getTitleResId() != 0) {
            titleView.setText(getTitleResId());
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (getMessageResId() != 0) {
            messageView.setText(getMessageResId());
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (getPositiveTextResId() != 0) {
            positiveButton.setText(getPositiveTextResId());
            positiveButton.setOnClickListener(this);
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        if (getNegativeTextResId() != 0) {
            negativeButton.setText(getNegativeTextResId());
            negativeButton.setOnClickListener(this);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Screen width times fraction, truncated to an int: 1080 pixels and 0.4 give 432. Activities
     * measure their default display, and other contexts use the resource display metrics.
     */
    public static int calculateWidth(Context context, float fraction) {
        int width = 0;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            width = size.x;
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
        }

        return (int) (width * fraction);
    }

    protected abstract int getBackgroundResId();

    protected abstract int getIconResId();

    protected abstract int getTitleResId();

    protected abstract int getMessageResId();

    protected abstract boolean isCancelable();

    protected abstract int getPositiveTextResId();

    protected abstract int getNegativeTextResId();

    protected abstract void onPositiveClick();

    protected abstract void onNegativeClick();

    /**
     * Clicks from any other view return without dismissing. Both buttons dismiss after their
     * handler runs, so the handler still sees the dialog open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonPositive) {
            onPositiveClick();
        } else if (v.getId() == R.id.buttonNegative) {
            onNegativeClick();
        } else {
            return;
        }
        dismiss();
    }
}
