/*
 * Exposes a layout whose root is a SplitResultView, both as getRoot() and as splitResultView,
 * which are the same object. bind does no child search: it null-checks the root and casts it, and
 * both inflate methods go through it.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;
import com.yandex.pay.feature.splitview.SplitResultView;

/**
 * View binding for the ypay_item_payment_result_split layout: the split plan of a paid order alone.
 */
public final class YpayItemPaymentResultSplitBinding implements ViewBinding {
  @NonNull
  private final SplitResultView rootView;

  @NonNull
  public final SplitResultView splitResultView;

  private YpayItemPaymentResultSplitBinding(@NonNull SplitResultView rootView, @NonNull SplitResultView splitResultView) {
    this.rootView = rootView;
    this.splitResultView = splitResultView;
  }

  @Override
  @NonNull
  public SplitResultView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the root joins parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultSplitBinding bind(@NonNull View rootView) {
    // Null is rejected at run time, which @NonNull alone does not do.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    SplitResultView splitResultView = (SplitResultView) rootView;
    // The single cast view is passed for both constructor arguments.
    return new YpayItemPaymentResultSplitBinding(splitResultView, splitResultView);
  }
}
