/*
 * Binds the card input payment screen: an avatar, a bottom button, an error label, the card input
 * view, a plus view and a summary text, all under a LinearLayout root. inflate creates the layout
 * and passes its root to bind. bind looks up the six children by id in a fixed order, keeps them
 * in final fields and returns the binding. If one is absent, bind throws a NullPointerException
 * naming it. The binding only holds the views; showing errors or summary text is up to callers.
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
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.core.widgets.view.PlusView;

/**
 * View binding for the ypay_fragment_payment_card_input layout (the payment's card input).
 */
public final class YpayFragmentPaymentCardInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayAvatar;

  @NonNull
  public final MainButton ypayBottomButton;

  /**
   * A plain TextView with its own id; whether it is shown or what it says is never changed here.
   */
  @NonNull
  public final TextView ypayCardInputErrorLabel;

  /**
   * A view type from this library's card-binding presentation package; the binding only stores it
   * after checking it exists.
   */
  @NonNull
  public final CardInputView ypayCardInputView;

  /**
   * A view type from the core widgets package; it is required, so a layout without ypay_plus_view
   * cannot be bound.
   */
  @NonNull
  public final PlusView ypayPlusView;

  @NonNull
  public final TextView ypaySummary;

  /**
   * Arguments arrive in bind's lookup order; every one has been checked non-null before this runs.
   */
  private YpayFragmentPaymentCardInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ypayAvatar, @NonNull MainButton ypayBottomButton,
      @NonNull TextView ypayCardInputErrorLabel, @NonNull CardInputView ypayCardInputView,
      @NonNull PlusView ypayPlusView, @NonNull TextView ypaySummary) {
    this.rootView = rootView;
    this.ypayAvatar = ypayAvatar;
    this.ypayBottomButton = ypayBottomButton;
    this.ypayCardInputErrorLabel = ypayCardInputErrorLabel;
    this.ypayCardInputView = ypayCardInputView;
    this.ypayPlusView = ypayPlusView;
    this.ypaySummary = ypaySummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root, which bind needs as its
    // starting view.
    View root = inflater.inflate(R.layout.ypay_fragment_payment_card_input, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with ypay_card_input_view missing, the avatar, bottom button and error label are
      // found; id becomes ypay_card_input_view, the check breaks out, and plus view and summary
      // are never looked up.
      id = R.id.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_button;
      MainButton ypayBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomButton == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_error_label;
      TextView ypayCardInputErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputErrorLabel == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_view;
      CardInputView ypayCardInputView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputView == null) {
        break missingId;
      }

      id = R.id.ypay_plus_view;
      PlusView ypayPlusView = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusView == null) {
        break missingId;
      }

      id = R.id.ypay_summary;
      TextView ypaySummary = ViewBindings.findChildViewById(rootView, id);
      if (ypaySummary == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // six lookups passed.
      return new YpayFragmentPaymentCardInputBinding((LinearLayout) rootView, ypayAvatar,
          ypayBottomButton, ypayCardInputErrorLabel, ypayCardInputView, ypayPlusView, ypaySummary);
    }
    // Builds the message from the resource name of whichever id was being looked up when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
