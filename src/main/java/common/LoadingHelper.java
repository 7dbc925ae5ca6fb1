/*
 * A single entry point for closing the screen's loading spinner, which hands the work to
 * LoadingDialog.hide.
 */
package common;

import util.LoadingDialog;

/**
 * The loading state of the current screen.
 */
public final class LoadingHelper {

    private LoadingHelper() {
    }

    /**
     * Back to nothing loading: a spinner still shown is closed.
     */
    public static void reset() {
        LoadingDialog.hide();
    }
}
