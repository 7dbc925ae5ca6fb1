/*
 * Builds and shows an AlertDialog from a title and a message. The optional DialogCallback runs
 * only when OK is pressed, and the class keeps no state.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain message dialogs with an OK button.
 */
public final class DialogUtils {

    /**
     * Told when the user confirms the dialog.
     */
    public interface DialogCallback {
        void onConfirm();
    }

    private DialogUtils() {
    }

    /**
     * Shows a title and a message. A cancelable dialog also closes with back; withCancelButton adds
     * a Cancel button that closes it without confirming. Nothing is shown without a live context.
     */
    public static void showDialog(Context context, String title, String message, boolean cancelable,
            boolean withCancelButton, final DialogCallback callback) {
        // By operator precedence this reads as "null, or a finishing activity". A context that is
        // not an activity passes the check and goes to the builder.
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The dialog is dismissed before the callback runs, so the callback can open
                    // another dialog or leave the screen. With a null callback, OK just closes the
                    // dialog.
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                });
        if (withCancelButton) {
            // Neither Cancel nor back ever calls the callback.
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }
}
