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
 * View binding for the ypay_item_payment_result_unknown_error layout.
 */
public final class YpayItemPaymentResultUnknownErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayUnknownErrorTextviewSessionId;

  private YpayItemPaymentResultUnknownErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayUnknownErrorTextviewSessionId) {
    this.rootView = rootView;
    this.ypayUnknownErrorTextviewSessionId = ypayUnknownErrorTextviewSessionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultUnknownErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultUnknownErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_item_payment_result_unknown_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultUnknownErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_unknown_error_textview_session_id;
      TextView ypayUnknownErrorTextviewSessionId = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnknownErrorTextviewSessionId == null) {
        break missingId;
      }

      return new YpayItemPaymentResultUnknownErrorBinding((LinearLayout) rootView, ypayUnknownErrorTextviewSessionId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
