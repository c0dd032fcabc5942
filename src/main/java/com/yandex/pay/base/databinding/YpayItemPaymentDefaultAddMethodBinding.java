/*
 * Wraps a layout whose root is a single TextView, with no child lookups: inflate creates it, and
 * bind only checks it for null and casts it.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_item_payment_default_add_method layout: a row to add a card.
 */
public final class YpayItemPaymentDefaultAddMethodBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private YpayItemPaymentDefaultAddMethodBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentDefaultAddMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentDefaultAddMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ypay_item_payment_default_add_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentDefaultAddMethodBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null rootView is caught here with
    // a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a TextView fails this cast with ClassCastException.
    return new YpayItemPaymentDefaultAddMethodBinding((TextView) rootView);
  }
}
