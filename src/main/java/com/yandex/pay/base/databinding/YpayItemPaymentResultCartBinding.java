/*
 * Binds the cart section of a payment result: a merchant title, a RecyclerView of items, and a
 * discount row with its label and sum, all under a root LinearLayout. inflate creates the tree and
 * calls bind, which looks up the five views in that order and throws on the first absent one. A
 * holder therefore exists only when all five were found. The discount row and its two text views
 * are separate fields, so callers can reach the container and its texts independently.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_item_payment_result_cart layout.
 */
public final class YpayItemPaymentResultCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayMerchantTitle;

  @NonNull
  public final RecyclerView ypayCartItems;

  @NonNull
  public final LinearLayout ypayCartDiscount;

  @NonNull
  public final TextView ypayCartDiscountLabel;

  @NonNull
  public final TextView ypayCartDiscountSum;

  private YpayItemPaymentResultCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayMerchantTitle,
      @NonNull RecyclerView ypayCartItems,
      @NonNull LinearLayout ypayCartDiscount,
      @NonNull TextView ypayCartDiscountLabel,
      @NonNull TextView ypayCartDiscountSum) {
    this.rootView = rootView;
    this.ypayMerchantTitle = ypayMerchantTitle;
    this.ypayCartItems = ypayCartItems;
    this.ypayCartDiscount = ypayCartDiscount;
    this.ypayCartDiscountLabel = ypayCartDiscountLabel;
    this.ypayCartDiscountSum = ypayCartDiscountSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params; passing true for attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_merchant_title;
      TextView ypayMerchantTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayMerchantTitle == null) {
        break missingId;
      }

      id = R.id.ypay_cart_items;
      RecyclerView ypayCartItems = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartItems == null) {
        break missingId;
      }

      // The discount container is itself required, so a layout that hides the discount row must
      // still contain it for bind to succeed.
      id = R.id.ypay_cart_discount;
      LinearLayout ypayCartDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartDiscount == null) {
        break missingId;
      }

      // Label and sum are searched from rootView, not from ypayCartDiscount, so they are found
      // wherever they sit under the root.
      id = R.id.ypay_cart_discount_label;
      TextView ypayCartDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartDiscountLabel == null) {
        break missingId;
      }

      id = R.id.ypay_cart_discount_sum;
      TextView ypayCartDiscountSum = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartDiscountSum == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the type getRoot() returns.
      return new YpayItemPaymentResultCartBinding((LinearLayout) rootView, ypayMerchantTitle, ypayCartItems, ypayCartDiscount, ypayCartDiscountLabel, ypayCartDiscountSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
