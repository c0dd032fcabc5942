/*
 * Binds the CVV input layout to its title text and its EditText. inflate makes the root from the
 * layout and passes it to bind. bind looks up the title first, then the input field. If either is
 * missing it throws with that id's resource name; otherwise it returns a binding holding both in
 * public fields.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_view_card_cvv_input layout.
 */
public final class YpayViewCardCvvInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayCvnTitle;

  @NonNull
  public final EditText ypayCvnInputText;

  private YpayViewCardCvvInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayCvnTitle,
      @NonNull EditText ypayCvnInputText) {
    this.rootView = rootView;
    this.ypayCvnTitle = ypayCvnTitle;
    this.ypayCvnInputText = ypayCvnInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardCvvInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewCardCvvInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it before bind
    // runs.
    View root = inflater.inflate(R.layout.ypay_view_card_cvv_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewCardCvvInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_cvn_title;
      TextView ypayCvnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayCvnTitle == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it still names the view that was
      // not found. A layout lacking only the input field reports ypay_cvn_input_text.
      id = R.id.ypay_cvn_input_text;
      EditText ypayCvnInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayCvnInputText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other.
      return new YpayViewCardCvvInputBinding((LinearLayout) rootView, ypayCvnTitle, ypayCvnInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
