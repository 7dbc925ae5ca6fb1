/*
 * Supplies BaseDialog with a message, one positive button, and a button listener that adapts
 * BaseDialog's clicks to the dialog package's listener. Message, button text and listener are
 * plain fields set through the setters before showing; none of them goes into arguments.
 */
package dialog;

import android.content.DialogInterface;

import com.alberia.bioscope.R;
import com.alberia.bioscope.base.BaseDialog;

/**
 * A message with one button. The button calls the listener's dismissDialog (without a listener
 * it just closes the dialog); back closes the dialog and calls onEmptyAction.
 */
public class DismissableDialog extends BaseDialog {

    private String message;
    private String buttonText;
    private DialogActionListener listener;

    public static DismissableDialog newInstance() {
        return new DismissableDialog();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getPositiveButtonText() {
        // Falls back to the okey string when no text was set.
        return buttonText != null ? buttonText : getString(R.string.okey);
    }

    @Override
    public String getNegativeButtonText() {
        return null;
    }

    @Override
    public boolean shouldBeCancelable() {
        // Cancelable, so back reaches onCancel and then onEmptyAction.
        return true;
    }

    @Override
    public com.alberia.bioscope.base.DialogActionListener getButtonListener() {
        return new com.alberia.bioscope.base.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                // When a listener is set, the dialog is not dismissed here; closing it is up to
                // dismissDialog.
                if (listener != null) {
                    listener.dismissDialog();
                } else {
                    dismiss();
                }
            }

            @Override
            public void onNegativeClick() {
                if (listener != null) {
                    listener.onEmptyAction();
                }
            }
        };
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // super runs first, so BaseDialog finishes its own cancel handling before the listener
        // reacts.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onEmptyAction();
        }
    }
}
