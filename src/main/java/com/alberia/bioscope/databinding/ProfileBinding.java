/*
 * Abstract binding for the account info layout. The subclass constructor passes the root, the
 * field count and the seven views, and this constructor stores each in a public final field. Code
 * that holds the binding then reaches the button, the text views and profileLayout without looking
 * them up.
 */
package com.alberia.bioscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the account views of fragment_user_account_info. Each is final and set once by the
 * subclass constructor.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout profileLayout;

  public final TextView priceText;

  public final TextView expiryText;

  public final TextView planText;

  public final TextView phoneText;

  public final TextView loginInfoText;

  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout profileLayout, TextView priceText, TextView expiryText,
      TextView planText, TextView phoneText, TextView loginInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.profileLayout = profileLayout;
    this.priceText = priceText;
    this.expiryText = expiryText;
    this.planText = planText;
    this.phoneText = phoneText;
    this.loginInfoText = loginInfoText;
  }
}
