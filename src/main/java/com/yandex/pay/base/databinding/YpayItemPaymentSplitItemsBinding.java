/*
 * Wraps the split-items layout, whose root view is itself the payment-method carousel, so there is
 * no child to look up. inflate builds the layout and passes it to bind. bind only casts the root
 * and keeps it in both fields.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView;

/**
 * View binding for the ypay_item_payment_split_items layout: the carousel of payment methods alone.
 */
public final class YpayItemPaymentSplitItemsBinding implements ViewBinding {
  @NonNull
  private final CarouselPaymentMethodsView rootView;

  @NonNull
  public final CarouselPaymentMethodsView ypayCarouselItems;

  private YpayItemPaymentSplitItemsBinding(@NonNull CarouselPaymentMethodsView rootView, @NonNull CarouselPaymentMethodsView ypayCarouselItems) {
    this.rootView = rootView;
    this.ypayCarouselItems = ypayCarouselItems;
  }

  @Override
  @NonNull
  public CarouselPaymentMethodsView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentSplitItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentSplitItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The root is added to it before bind runs.
    View root = inflater.inflate(R.layout.ypay_item_payment_split_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentSplitItemsBinding bind(@NonNull View rootView) {
    // Java callers can still pass null despite the annotation. This check turns that into an
    // exception whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // If the root is any other view, the cast throws ClassCastException. The same object then
    // becomes both getRoot's value and ypayCarouselItems.
    CarouselPaymentMethodsView ypayCarouselItems = (CarouselPaymentMethodsView) rootView;
    return new YpayItemPaymentSplitItemsBinding(ypayCarouselItems, ypayCarouselItems);
  }
}
