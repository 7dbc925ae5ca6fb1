/*
 * Builds and shows an AlertDialog through the shared Companion instance. The only callback is
 * DialogListener.onConfirm, which the OK button fires after dismissing the dialog.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.alberia.bioscope.R;

/**
 * Message dialogs with a title, an OK button and, on request, a Cancel button.
 */
public final class DialogHelper {

    public static final Companion Companion = new Companion();

    private DialogHelper() {
    }

    /**
     * Told when the user confirms the dialog.
     */
    public interface DialogListener {
        void onConfirm();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Shows the dialog over the given screen; nothing is shown without a live screen. OK
         * closes the dialog, then tells the listener (which may be null). A cancelable dialog
         * also closes with Back, without telling the listener.
         */
        public void showDialog(Context context, String title, String message, boolean cancelable,
                boolean showCancelButton, final DialogListener listener) {
            // Showing over a finishing Activity is skipped. A Context that is not an Activity is
            // only checked for null.
            if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(R.string.okey, (dialog, which) -> {
                        // Dismissing comes before the callback, so a listener that opens another
                        // dialog or screen does not find this one still showing.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    });
            if (showCancelButton) {
                // Cancel only dismisses, so the listener is never told, the same as leaving with
                // Back.
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            }
            builder.show();
        }
    }
}
