/*
 * Holds typed references to a splash screen's logo image, progress bar and version text, supplied
 * by a subclass once the views are mapped.
 */
package com.alberia.bioscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final ProgressBar progressBar;

  public final TextView versionText;

  /**
   * The fields are final, so each reference is fixed once constructed.
   */
  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ProgressBar progressBar, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.versionText = versionText;
  }
}
