/*
 * Binds the expiration-date input layout to its single EditText. The root comes from inflate or
 * from a caller, and bind finds the field below it and stores it next to the root. A missing field
 * ends in an exception that carries the field's resource name.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_view_card_expiration_date_input layout.
 */
public final class YpayViewCardExpirationDateInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ypayExpirationDateInputText;

  private YpayViewCardExpirationDateInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ypayExpirationDateInputText) {
    this.rootView = rootView;
    this.ypayExpirationDateInputText = ypayExpirationDateInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardExpirationDateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewCardExpirationDateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params without attaching it. Attaching follows only for
    // attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ypay_view_card_expiration_date_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewCardExpirationDateInputBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break out of this block and the message thrown after it can only concern
    // ypay_expiration_date_input_text.
    missingId: {
      id = R.id.ypay_expiration_date_input_text;
      EditText ypayExpirationDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayExpirationDateInputText == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new YpayViewCardExpirationDateInputBinding((LinearLayout) rootView, ypayExpirationDateInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
