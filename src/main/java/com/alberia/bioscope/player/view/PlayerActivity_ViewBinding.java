/*
 * Sets the six @BindView fields of PlayerActivity from the inflated layout when ButterKnife.bind
 * runs in onCreate, and sets them back to null on unbind. tvSessionError is not handled here,
 * because it has no annotation.
 */
package com.alberia.bioscope.player.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberia.bioscope.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  /**
   * Each lookup fails with an exception if the id is missing or the view has a different type, so
   * a layout change breaks onCreate at once.
   */
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.flAutoplayWindow = Utils.findRequiredViewAsType(source, R.id.flAutoplayWindow, "field 'flAutoplayWindow'", FrameLayout.class);
    target.tvAutoplayContent = Utils.findRequiredViewAsType(source, R.id.tvAutoplayContent, "field 'tvAutoplayContent'", TextView.class);
    target.tvAutoplayTimer = Utils.findRequiredViewAsType(source, R.id.tvAutoplayTimer, "field 'tvAutoplayTimer'", TextView.class);
    target.ivContentBanner = Utils.findRequiredViewAsType(source, R.id.ivContentBanner, "field 'ivContentBanner'", ImageView.class);
    target.exo_tv_skipintro = Utils.findRequiredViewAsType(source, R.id.exo_tv_skipintro, "field 'exo_tv_skipintro'", TextView.class);
    target.exo_tv_next = Utils.findRequiredViewAsType(source, R.id.exo_tv_next, "field 'exo_tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAutoplayWindow = null;
    target.tvAutoplayContent = null;
    target.tvAutoplayTimer = null;
    target.ivContentBanner = null;
    target.exo_tv_skipintro = null;
    target.exo_tv_next = null;
  }
}
