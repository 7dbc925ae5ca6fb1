/*
 * Update-prompt dialog that gives BaseDialog its title, message, button labels, listener and
 * cancelable flag. Each label comes from a string resource whenever its field is null.
 */
package com.alberia.bioscope.custom;

import android.os.Bundle;

import com.alberia.bioscope.R;
import com.alberia.bioscope.base.BaseDialog;
import com.alberia.bioscope.base.DialogActionListener;

public class ForceUpdateDialog extends BaseDialog {

    private DialogActionListener listener;
    private String cancelText;
    private String updateText;
    private String title;
    private String forceUpdate;
    /**
     * Starts false, and this class has no setter for it.
     */
    private boolean forced;

    public static ForceUpdateDialog newInstance() {
        return new ForceUpdateDialog();
    }

    @Override
    public boolean shouldBeCancelable() {
        return forced;
    }

    @Override
    public String getMessage() {
        // cancelText, updateText, title and forceUpdate have no setters in this class, so these
        // getters return the resource strings.
        return forceUpdate == null ? getString(R.string.force_update_message) : forceUpdate;
    }

    @Override
    public String getNegativeButtonText() {
        return cancelText == null ? getString(R.string.cancel) : cancelText;
    }

    @Override
    public DialogActionListener getButtonListener() {
        return listener;
    }

    @Override
    public String getPositiveButtonText() {
        return updateText == null ? getString(R.string.update) : updateText;
    }

    @Override
    public String getTitle() {
        return title == null ? getString(R.string.force_update_title) : title;
    }



    public void setListener(DialogActionListener listener) {
        // The listener may stay unset, and getButtonListener then returns null.
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
