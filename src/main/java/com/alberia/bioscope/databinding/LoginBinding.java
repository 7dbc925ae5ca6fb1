/*
 * Holds typed references to a login screen's login button, phone-login text view and logo image,
 * supplied by a subclass once the layout's views are mapped.
 */
package com.alberia.bioscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
  public final Button loginButton;

  public final TextView phoneLoginButton;

  public final ImageView logoImage;

  /**
   * The fields are final, so each view reference is fixed for the binding's lifetime.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextView phoneLoginButton, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.phoneLoginButton = phoneLoginButton;
    this.logoImage = logoImage;
  }
}
