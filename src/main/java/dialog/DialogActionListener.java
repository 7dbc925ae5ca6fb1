/*
 * Only dismissDialog must be implemented; onEmptyAction has an empty default body.
 */
package dialog;

/**
 * Listener of a DismissableDialog: its button asks to dismiss the dialog; closing it any other
 * way (back) is the empty action, which does nothing unless overridden.
 */
public interface DialogActionListener {

    void dismissDialog();

    default void onEmptyAction() {
    }
}
