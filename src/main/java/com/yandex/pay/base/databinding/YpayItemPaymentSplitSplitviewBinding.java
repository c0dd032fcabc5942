/*
 * Wraps the split-view layout, whose root is the SplitView itself. Both inflate paths end in bind,
 * which casts that root and stores the one object as the root and as ypaySplitView.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;
import com.yandex.pay.feature.splitview.SplitView;

/**
 * View binding for the ypay_item_payment_split_splitview layout: the split view alone.
 */
public final class YpayItemPaymentSplitSplitviewBinding implements ViewBinding {
  @NonNull
  private final SplitView rootView;

  @NonNull
  public final SplitView ypaySplitView;

  private YpayItemPaymentSplitSplitviewBinding(@NonNull SplitView rootView, @NonNull SplitView ypaySplitView) {
    this.rootView = rootView;
    this.ypaySplitView = ypaySplitView;
  }

  @Override
  @NonNull
  public SplitView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentSplitSplitviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentSplitSplitviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root's attributes even when it is not attached.
    // Attaching happens only below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_payment_split_splitview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentSplitSplitviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type makes this cast throw ClassCastException. No child search happens.
    SplitView ypaySplitView = (SplitView) rootView;
    return new YpayItemPaymentSplitSplitviewBinding(ypaySplitView, ypaySplitView);
  }
}
