/*
 * Binds the card-number input layout to three children: the payment-network ImageView, the
 * EditText for the number and a TextView for its masked form. bind finds them in that order below
 * the root. It either returns a binding with all three in public fields, or throws naming the
 * first id it could not find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_view_card_number_input layout.
 */
public final class YpayViewCardNumberInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayPanNetworkImage;

  @NonNull
  public final EditText ypayPanInputText;

  @NonNull
  public final TextView ypayPanInputTextMasked;

  private YpayViewCardNumberInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ypayPanNetworkImage,
      @NonNull EditText ypayPanInputText,
      @NonNull TextView ypayPanInputTextMasked) {
    this.rootView = rootView;
    this.ypayPanNetworkImage = ypayPanNetworkImage;
    this.ypayPanInputText = ypayPanInputText;
    this.ypayPanInputTextMasked = ypayPanInputTextMasked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewCardNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params. With attachToParent
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.ypay_view_card_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewCardNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id naming the missing view. For example, a
    // layout missing only the masked TextView reports ypay_pan_input_text_masked.
    missingId: {
      id = R.id.ypay_pan_network_image;
      ImageView ypayPanNetworkImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanNetworkImage == null) {
        break missingId;
      }

      id = R.id.ypay_pan_input_text;
      EditText ypayPanInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputText == null) {
        break missingId;
      }

      // The masked TextView is a separate view from the EditText, and both are required; bind
      // never returns a binding with only some of them.
      id = R.id.ypay_pan_input_text_masked;
      TextView ypayPanInputTextMasked = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputTextMasked == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other.
      return new YpayViewCardNumberInputBinding((LinearLayout) rootView, ypayPanNetworkImage, ypayPanInputText, ypayPanInputTextMasked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
