/*
 * Receives the positive and negative button clicks forwarded by BaseDialog.
 */
package com.alberia.bioscope.base;

public interface DialogActionListener {
    public void onPositiveClick();
    public void onNegativeClick();
}
