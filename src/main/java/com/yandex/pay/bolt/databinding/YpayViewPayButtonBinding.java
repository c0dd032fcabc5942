/*
 * Binds a pay button layout whose views are placed straight into a given parent, which then serves
 * as the binding root. inflate adds the layout to the parent and delegates to bind, which finds
 * the YPayButton by id and fails with the missing resource name if it is absent.
 */
package com.yandex.pay.bolt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.bolt.R;
import com.yandex.pay.wigets.button.YPayButton;

import java.util.Objects;

public final class YpayViewPayButtonBinding implements ViewBinding {
  private final View rootView;

  public final YPayButton ypayButton;

  private YpayViewPayButtonBinding(View rootView, YPayButton ypayButton) {
    this.rootView = rootView;
    this.ypayButton = ypayButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YpayViewPayButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent becomes the root, so a null one is rejected before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ypay_view_pay_button, parent);
    return bind(parent);
  }

  public static YpayViewPayButtonBinding bind(View rootView) {
    String missingId;
    int id;

    id = R.id.ypay_button;
    YPayButton ypayButton = (YPayButton) ViewBindings.findChildViewById(rootView, id);
    if (ypayButton == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new YpayViewPayButtonBinding(rootView, ypayButton);
  }
}
