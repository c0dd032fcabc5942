/*
 * Holds a layout whose root is itself a BasePaymentView, so the same object serves as both
 * getRoot() and the public field. There are no children to look up; bind only null-checks and
 * casts.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.payments.BasePaymentView;

/**
 * View binding for the ypay_item_payment_default_methods layout: the list of payment methods alone.
 */
public final class YpayItemPaymentDefaultMethodsBinding implements ViewBinding {
  @NonNull
  private final BasePaymentView rootView;

  @NonNull
  public final BasePaymentView ypayBasePaymentMethods;

  private YpayItemPaymentDefaultMethodsBinding(@NonNull BasePaymentView rootView, @NonNull BasePaymentView ypayBasePaymentMethods) {
    this.rootView = rootView;
    this.ypayBasePaymentMethods = ypayBasePaymentMethods;
  }

  @Override
  @NonNull
  public BasePaymentView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentDefaultMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentDefaultMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root joins it only if attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.ypay_item_payment_default_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentDefaultMethodsBinding bind(@NonNull View rootView) {
    // Guards at run time what @NonNull only declares, throwing with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    BasePaymentView ypayBasePaymentMethods = (BasePaymentView) rootView;
    // Passing the one cast view twice keeps ypayBasePaymentMethods and getRoot() pointing to the
    // same instance.
    return new YpayItemPaymentDefaultMethodsBinding(ypayBasePaymentMethods, ypayBasePaymentMethods);
  }
}
