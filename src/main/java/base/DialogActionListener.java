/*
 * Two-method callback for the confirm and cancel buttons of a dialog.
 */
package base;

/**
 * Receives a message dialog's confirm and cancel buttons.
 */
public interface DialogActionListener {

    void onConfirm();

    void onCancel();
}
