/*
 * Binds the payment result card layout: a root LinearLayout with a bank logo image and a payment
 * type text. Calls flow from inflate to bind, which finds the logo and then the text under the
 * root. It then builds the holder, or throws naming the first absent id. Fields exist only once
 * bind returns, since the constructor is private.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_item_payment_result_card layout.
 */
public final class YpayItemPaymentResultCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayCardBankLogo;

  @NonNull
  public final TextView ypayPaymentType;

  private YpayItemPaymentResultCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ypayCardBankLogo,
      @NonNull TextView ypayPaymentType) {
    this.rootView = rootView;
    this.ypayCardBankLogo = ypayCardBankLogo;
    this.ypayPaymentType = ypayPaymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, returning a detached root.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up so the code after the block can report exactly which one
    // was missing, for example ypay_payment_type when only the logo was found.
    missingId: {
      id = R.id.ypay_card_bank_logo;
      ImageView ypayCardBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardBankLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_type;
      TextView ypayPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentType == null) {
        break missingId;
      }

      return new YpayItemPaymentResultCardBinding((LinearLayout) rootView, ypayCardBankLogo, ypayPaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
