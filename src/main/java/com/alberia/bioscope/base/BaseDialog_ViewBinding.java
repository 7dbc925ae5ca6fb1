/*
 * ButterKnife view binding for BaseDialog: the constructor looks up each required view in the
 * inflated root, assigns it to the dialog's field, and wires the two buttons to the dialog's click
 * methods. ButterKnife.bind in BaseDialog locates this class by its name.
 */
package com.alberia.bioscope.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberia.bioscope.R;

public class BaseDialog_ViewBinding implements Unbinder {
  private View negativeButtonView;
  private View positiveButtonView;

  public BaseDialog_ViewBinding(final BaseDialog target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.lLayoutDailogWrapper = Utils.findRequiredViewAsType(source, R.id.lLayoutDailogWrapper, "field 'lLayoutDailogWrapper'", LinearLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogMessage, "field 'tvDialogMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvDialogPositiveButton, "field 'tvDialogPositiveButton' and method 'onClickPositiveButton'");
    target.tvDialogPositiveButton = Utils.castView(view, R.id.tvDialogPositiveButton, "field 'tvDialogPositiveButton'", TextView.class);
    positiveButtonView = view;
    // Debouncing drops a click that arrives before the main thread has run the re-enable posted by
    // the previous one, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPositiveButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDialogNegativeButton, "field 'tvDialogNegativeButton' and method 'onClickNegativeButton'");
    target.tvDialogNegativeButton = Utils.castView(view, R.id.tvDialogNegativeButton, "field 'tvDialogNegativeButton'", TextView.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNegativeButton(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
