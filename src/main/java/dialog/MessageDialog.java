/*
 * Builds an OK-only dialog whose message travels in the arguments bundle and whose clicks go to a
 * base.DialogActionListener, a different interface from the dialog package's.
 */
package dialog;

import android.os.Bundle;

import com.alberia.bioscope.R;
import com.alberia.bioscope.base.BaseDialog;

import base.DialogActionListener;

/**
 * A message with an OK button. The listener decides whether the dialog closes.
 */
public class MessageDialog extends BaseDialog {

    private static final String KEY_MESSAGE = "message";

    /**
     * Not stored in arguments, unlike the message, so it must be set again on each new instance.
     */
    private DialogActionListener actionListener;

    public static MessageDialog create(String message) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    public void setActionListener(DialogActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getMessage() {
        // Null when the dialog was built without create, since no arguments bundle exists then.
        return getArguments() != null ? getArguments().getString(KEY_MESSAGE) : null;
    }

    @Override
    public String getPositiveButtonText() {
        return getString(R.string.okey);
    }

    @Override
    public String getNegativeButtonText() {
        return null;
    }

    @Override
    public boolean shouldBeCancelable() {
        // Back cannot close it, and this class never calls dismiss, so closing it is left to the
        // listener's onConfirm or to BaseDialog.
        return false;
    }

    @Override
    public com.alberia.bioscope.base.DialogActionListener getButtonListener() {
        return new com.alberia.bioscope.base.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
            }

            @Override
            public void onNegativeClick() {
                if (actionListener != null) {
                    actionListener.onCancel();
                }
            }
        };
    }
}
