/*
 * Context-taking front of LoadingDialog. show passes the call on only for an activity that is not
 * finishing, while hide and isShowing go straight to the one shared dialog.
 */
package util;

import android.app.Activity;
import android.content.Context;

/**
 * The loading spinner as screens that hold only a Context show it: the one LoadingDialog, shown
 * over the activity the context belongs to.
 */
public final class LoadingIndicator {

    private LoadingIndicator() {
    }

    /**
     * Shows the spinner when the context is an activity; any other context shows nothing.
     */
    public static void show(Context context) {
        // A finishing activity is skipped too, so no dialog is built on a window that is going
        // away.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            LoadingDialog.show((Activity) context);
        }
    }

    public static void hide() {
        LoadingDialog.hide();
    }

    public static boolean isShowing() {
        return LoadingDialog.isShowing();
    }
}
