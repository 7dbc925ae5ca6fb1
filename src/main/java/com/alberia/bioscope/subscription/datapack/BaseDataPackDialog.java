/*
 * Builds a reusable dialog whose title, message, buttons, background and cancel behaviour come
 * from abstract getters that subclasses override. It can also swap its message for a scrolling
 * package list. The constructor reads each getter, inflates the layout and hides every part whose
 * resource id is zero. Button clicks are routed to onPositiveClick or onNegativeClick. show() then
 * sets the window width to a fraction of the screen width computed by calculateWidth.
 */
package com.alberia.bioscope.subscription.datapack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;

public abstract class BaseDataPackDialog extends Dialog implements View.OnClickListener {
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;
    private final RecyclerView recyclerView;

    /**
     * Every abstract getter is called from here, before any subclass field is assigned, so
     * overrides must return fixed values rather than read instance state.
     */
    public BaseDataPackDialog(Context context) {
        super(context);

        Window window = getWindow();
        // Window features such as FEATURE_NO_TITLE must be requested before setContentView, which
        // is why the window is prepared first.
        if (null != window) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            if (getBackgroundResId() != 0) {
                window.setBackgroundDrawableResource(getBackgroundResId());
            }
            window.getAttributes().windowAnimations = R.style.AnimationBaseSubscriptionDialog;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.view_base_data_pack_dialog, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewIcon);
        titleView = (TextView) view.findViewById(R.id.textViewTitle);
        messageView = (TextView) view.findViewById(R.id.textViewMsg);
        positiveButton = (Button) view.findViewById(R.id.buttonPositive);
        negativeButton = (Button) view.findViewById(R.id.buttonNegative);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvDialogPackages);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        setContentView(view);
        setCancelable(isCancelable());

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

        // A zero id hides the button and gives it no click listener, so onClick never receives it.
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
     * Returns that fraction of the screen width in pixels, truncated toward zero: a 1366-pixel
     * display and 0.6 give 819.6, returned as 819. An Activity context measures its default
     * display, and any other context uses the resource display metrics.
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

    protected abstract int getTitleResId();

    protected abstract int getMessageResId();

    protected abstract boolean isCancelable();

    protected abstract int getPositiveTextResId();

    protected abstract int getNegativeTextResId();

    protected abstract void onPositiveClick();

    protected abstract void onNegativeClick();

    /**
     * Replaces the message with the list by hiding the message view, showing the RecyclerView and
     * giving it the adapter.
     */
    public void setPackageAdapter(DataPackSubscribeDialog.PackageListAdapter adapter) {
        messageView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(adapter);
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    /**
     * Only the negative button dismisses here; after a positive click the dialog stays open unless
     * the subclass closes it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonPositive) {
            onPositiveClick();
        } else if (v.getId() == R.id.buttonNegative) {
            onNegativeClick();
            dismiss();
        }
    }

    /**
     * The width is applied after super.show(), once the window is showing: a 1280-pixel screen
     * gives a 768-pixel-wide dialog that is as tall as its content.
     */
    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (window != null) {
            window.setLayout(calculateWidth(getContext(), 0.6f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
