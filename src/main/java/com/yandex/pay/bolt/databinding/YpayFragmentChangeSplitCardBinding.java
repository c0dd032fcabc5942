/*
 * Holds typed references to the views of the change-split-card layout: a LinearLayout root, a bank
 * logo image, and cancel and submit buttons. inflate creates the layout and hands it to bind,
 * which looks up each child by id. bind builds the binding only when all three children are found,
 * and otherwise throws naming the first id it missed.
 */
package com.yandex.pay.bolt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.bolt.R;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * View binding for the ypay_fragment_change_split_card layout.
 */
public final class YpayFragmentChangeSplitCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayBankLogo;

  @NonNull
  public final MainButton ypayCancelButton;

  @NonNull
  public final MainButton ypaySubmitButton;

  private YpayFragmentChangeSplitCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ypayBankLogo, @NonNull MainButton ypayCancelButton,
      @NonNull MainButton ypaySubmitButton) {
    this.rootView = rootView;
    this.ypayBankLogo = ypayBankLogo;
    this.ypayCancelButton = ypayCancelButton;
    this.ypaySubmitButton = ypaySubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentChangeSplitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentChangeSplitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params, and addView
    // attaches it when asked. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_change_split_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentChangeSplitCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to the shared error path, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.ypay_bank_logo;
      ImageView ypayBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayBankLogo == null) {
        break missingId;
      }

      id = R.id.ypay_cancel_button;
      MainButton ypayCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayCancelButton == null) {
        break missingId;
      }

      id = R.id.ypay_submit_button;
      MainButton ypaySubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (ypaySubmitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new YpayFragmentChangeSplitCardBinding((LinearLayout) rootView, ypayBankLogo,
          ypayCancelButton, ypaySubmitButton);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
