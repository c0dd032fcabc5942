/*
 * Holds a layout whose root is a FrameLayout and exposes nothing else. inflate builds it, and bind
 * only null-checks and casts it, so no children are required.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_item_payment_result_error_loading layout: a progress bar alone.
 */
public final class YpayItemPaymentResultErrorLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private YpayItemPaymentResultErrorLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultErrorLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultErrorLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the returned root is not in parent and the caller must add it.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_error_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultErrorLoadingBinding bind(@NonNull View rootView) {
    // @NonNull is a hint only, so a null rootView is rejected here with a NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any other root type fails here with ClassCastException.
    return new YpayItemPaymentResultErrorLoadingBinding((FrameLayout) rootView);
  }
}
