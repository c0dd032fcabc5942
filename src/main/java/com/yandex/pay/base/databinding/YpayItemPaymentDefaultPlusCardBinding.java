/*
 * Exposes a layout whose root is a DefaultPlusCardView, reachable through both getRoot() and the
 * basePlusCard field as one object. inflate builds the view, and bind checks it for null and casts
 * it, with no search for children.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.plus.card.DefaultPlusCardView;

/**
 * View binding for the ypay_item_payment_default_plus_card layout: the Plus card row alone.
 */
public final class YpayItemPaymentDefaultPlusCardBinding implements ViewBinding {
  @NonNull
  private final DefaultPlusCardView rootView;

  @NonNull
  public final DefaultPlusCardView basePlusCard;

  private YpayItemPaymentDefaultPlusCardBinding(@NonNull DefaultPlusCardView rootView, @NonNull DefaultPlusCardView basePlusCard) {
    this.rootView = rootView;
    this.basePlusCard = basePlusCard;
  }

  @Override
  @NonNull
  public DefaultPlusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentDefaultPlusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentDefaultPlusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that adding the root to parent is decided by attachToParent
    // alone.
    View root = inflater.inflate(R.layout.ypay_item_payment_default_plus_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentDefaultPlusCardBinding bind(@NonNull View rootView) {
    // A null rootView stops here, because @NonNull does not check it at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast with ClassCastException.
    DefaultPlusCardView basePlusCard = (DefaultPlusCardView) rootView;
    return new YpayItemPaymentDefaultPlusCardBinding(basePlusCard, basePlusCard);
  }
}
