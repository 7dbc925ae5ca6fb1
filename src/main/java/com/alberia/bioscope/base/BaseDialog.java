/*
 * Abstract dialog fragment that inflates one shared layout and fills it from values subclasses
 * supply: title, message, two button labels, cancelability and a click listener. onCreateView
 * binds the views with ButterKnife, then populates them; any text getter returning null hides its
 * view. Button clicks are forwarded to whatever getButtonListener returns.
 */
package com.alberia.bioscope.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alberia.bioscope.R;

public abstract class BaseDialog extends DialogFragment {

    @BindView(R.id.lLayoutDailogWrapper)
    LinearLayout lLayoutDailogWrapper;
    @BindView(R.id.tvDialogTitle)
    TextView tvDialogTitle;
    @BindView(R.id.tvDialogMessage)
    TextView tvDialogMessage;
    @BindView(R.id.tvDialogPositiveButton)
    TextView tvDialogPositiveButton;
    @BindView(R.id.tvDialogNegativeButton)
    TextView tvDialogNegativeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, so the title shows only in the layout's own text view.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.base_dialog_layout, container, false);
        // Must run before populateTexts, which reads the bound fields; they are null until then.
        ButterKnife.bind(this, rootView);
        populateTexts();
        // Applied after inflation, so shouldBeCancelable is read each time the view is created.
        setCancelable(shouldBeCancelable());
        return rootView;
    }

    /**
     * Each getter is called twice, so it should return the same value both times; an empty string
     * still shows the view, only null hides it.
     */
    private void populateTexts() {
        if (getTitle() != null)
            tvDialogTitle.setText(getTitle());
        else
            tvDialogTitle.setVisibility(View.GONE);
        if (getMessage() != null)
            tvDialogMessage.setText(getMessage());
        else
            tvDialogMessage.setVisibility(View.GONE);
        if (getPositiveButtonText() != null)
            tvDialogPositiveButton.setText(getPositiveButtonText());
        else
            tvDialogPositiveButton.setVisibility(View.GONE);
        if (getNegativeButtonText() != null)
            tvDialogNegativeButton.setText(getNegativeButtonText());
        else
            tvDialogNegativeButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvDialogNegativeButton)
    public void onClickNegativeButton(View view) {
        // A null listener makes the click do nothing; the dialog is not dismissed here.
        if (getButtonListener() != null) {
            getButtonListener().onNegativeClick();
        }
    }

    @OnClick(R.id.tvDialogPositiveButton)
    public void onClickPositiveButton(View view) {
        if (getButtonListener() != null) {
            getButtonListener().onPositiveClick();
        }
    }

    public abstract String getTitle();

    public abstract String getMessage();

    public abstract String getPositiveButtonText();

    public abstract String getNegativeButtonText();

    public abstract boolean shouldBeCancelable();

    public abstract DialogActionListener getButtonListener();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
