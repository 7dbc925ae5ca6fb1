/*
 * Asks a user who is not logged in to log in, with a title, a message and a single OK button, and
 * no icon or custom background. Pressing OK reports onLoginPressed. The base class then dismisses
 * the dialog, and this class's dismiss() reports onDismiss to the same listener.
 */
package com.alberia.bioscope.subscription.datapack;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.alberia.bioscope.R;

public class DataPackNotLoginDialog extends BaseDataPackLoginDialog {
    private NotLoginListener listener;

    public DataPackNotLoginDialog(Context context) {
        super(context);
    }

    /**
     * Builds the dialog, attaches the listener and sets a window width of 0.4 of the screen, but
     * does not show it; the caller must call show().
     */
    public static DataPackNotLoginDialog show2(Context context, NotLoginListener listener) {
        DataPackNotLoginDialog dialog = new DataPackNotLoginDialog(context);
        dialog.setListener(listener);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(calculateWidth(context, 0.4f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    protected int getNegativeTextResId() {
        return 0;
    }

    @Override
    protected int getPositiveTextResId() {
        return R.string.okey;
    }

    @Override
    protected int getBackgroundResId() {
        return 0;
    }

    @Override
    protected int getIconResId() {
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.datapack_not_login_dialog_title;
    }

    @Override
    protected int getMessageResId() {
        return R.string.datapack_not_login_dialog_msg;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected void onNegativeClick() {
    }

    @Override
    protected void onPositiveClick() {
        if (listener != null) {
            listener.onLoginPressed();
        }
    }

    /**
     * The listener hears onDismiss after the window has closed, whether the dialog was cancelled
     * or closed by a button.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void setListener(NotLoginListener listener) {
        this.listener = listener;
    }

    public interface NotLoginListener {
        void onLoginPressed();
        void onDismiss();
    }
}
