/*
 * Wraps a layout made of a single ProgressBar. inflate creates it and optionally adds it to a
 * parent, and bind null-checks and casts it; the holder has no fields besides the root.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_item_payment_load_content layout: a progress bar while the content loads.
 */
public final class YpayItemPaymentLoadContentBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private YpayItemPaymentLoadContentBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentLoadContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentLoadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_item_payment_load_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentLoadContentBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException naming rootView, since @NonNull is not
    // enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Because of the cast, a root that is not a ProgressBar fails with ClassCastException.
    return new YpayItemPaymentLoadContentBinding((ProgressBar) rootView);
  }
}
