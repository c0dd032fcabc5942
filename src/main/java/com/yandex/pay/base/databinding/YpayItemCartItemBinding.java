/*
 * Holds one cart row's label, quantity and sum text views under a root LinearLayout. Both inflate
 * methods end in bind, which searches for label, quantity and sum in that order and throws, naming
 * the first id not found. On success it yields a holder whose fields are final for its lifetime.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_item_cart_item layout.
 */
public final class YpayItemCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayLabel;

  @NonNull
  public final TextView ypayQuantity;

  @NonNull
  public final TextView ypaySum;

  private YpayItemCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayLabel,
      @NonNull TextView ypayQuantity,
      @NonNull TextView ypaySum) {
    this.rootView = rootView;
    this.ypayLabel = ypayLabel;
    this.ypayQuantity = ypayQuantity;
    this.ypaySum = ypaySum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false, as a RecyclerView adapter does, gives the row its
    // parent's layout params without adding it to the parent.
    View root = inflater.inflate(R.layout.ypay_item_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemCartItemBinding bind(@NonNull View rootView) {
    int id;
    // Each field is required; the block is left by break as soon as one lookup returns null, so
    // later ids are not searched.
    missingId: {
      id = R.id.ypay_label;
      TextView ypayLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayLabel == null) {
        break missingId;
      }

      id = R.id.ypay_quantity;
      TextView ypayQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ypayQuantity == null) {
        break missingId;
      }

      id = R.id.ypay_sum;
      TextView ypaySum = ViewBindings.findChildViewById(rootView, id);
      if (ypaySum == null) {
        break missingId;
      }

      // All three fields refer to views under this root, so the holder stays meaningful as long as
      // that view tree does.
      return new YpayItemCartItemBinding((LinearLayout) rootView, ypayLabel, ypayQuantity, ypaySum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
