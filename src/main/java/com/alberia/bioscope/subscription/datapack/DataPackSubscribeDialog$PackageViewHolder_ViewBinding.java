/*
 * Fills the view fields of a package-row holder by looking each one up by id in the row view. Text
 * fields are type-checked as TextView, and the border is bound as a plain View.
 */
package com.alberia.bioscope.subscription.datapack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberia.bioscope.R;

public class DataPackSubscribeDialog$PackageViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is missing from the row or the view has the wrong type; the
   * quoted string names the field in that error.
   */
  public DataPackSubscribeDialog$PackageViewHolder_ViewBinding(DataPackSubscribeDialog.PackageViewHolder target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.textViewCurrency, "field 'tvCurrency'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'tvPrice'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.textViewPeriod, "field 'tvPeriod'", TextView.class);
    target.tvTagline = Utils.findRequiredViewAsType(source, R.id.textViewTagline, "field 'tvTagline'", TextView.class);
    target.tvUssd = Utils.findRequiredViewAsType(source, R.id.textViewUssd, "field 'tvUssd'", TextView.class);
    target.bottomBorder = Utils.findRequiredView(source, R.id.viewBorderBottom, "field 'bottomBorder'");
  }

  @Override
  public void unbind() {
  }
}
