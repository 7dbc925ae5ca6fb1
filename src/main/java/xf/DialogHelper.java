/*
 * One dialog that a screen shows on demand through show.
 */
package xf;

/**
 * Shows the dialog a screen needs at a given step.
 */
public interface DialogHelper {

    void show();
}
