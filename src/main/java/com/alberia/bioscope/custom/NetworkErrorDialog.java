/*
 * Connection-error dialog whose title, message and Cancel and Retry labels come from fixed string
 * resources. Only the listener and the cancelable flag vary, and the caller sets both.
 */
package com.alberia.bioscope.custom;

import android.os.Bundle;

import com.alberia.bioscope.R;
import com.alberia.bioscope.base.BaseDialog;
import com.alberia.bioscope.base.DialogActionListener;

public class NetworkErrorDialog extends BaseDialog {

    private DialogActionListener listener;
    /**
     * Defaults to false, so the dialog is not cancelable unless setDialogCancelable(true) is
     * called.
     */
    private boolean cancelable;

    public static NetworkErrorDialog newInstance() {
        return new NetworkErrorDialog();
    }

    @Override
    public boolean shouldBeCancelable() {
        return cancelable;
    }

    @Override
    public String getMessage() {
        return getString(R.string.network_error_msg);
    }

    @Override
    public String getNegativeButtonText() {
        return getString(R.string.cancel);
    }

    @Override
    public DialogActionListener getButtonListener() {
        return listener;
    }

    @Override
    public String getPositiveButtonText() {
        // The positive button is Retry; the listener decides what a retry does.
        return getString(R.string.retry);
    }

    @Override
    public String getTitle() {
        return getString(R.string.no_internet_connection);
    }

    public void setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setListener(DialogActionListener listener) {
        // Stored as given; a null listener comes back as null from getButtonListener.
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
