/*
 * Wraps the add-card screen layout, exposing its back button, bottom button, two text views, card
 * input view and NFC hint popup as typed fields. inflate builds the layout from
 * R.layout.ypay_fragment_addcard and hands the root to bind, which looks up each child by id. If
 * any required child is absent, bind throws a NullPointerException naming the first missing id.
 * The root itself must be an InterceptTouchConstraintLayout.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView;
import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.base.presentation.views.popup.PopupNfcHint;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayFragmentAddcardBinding implements ViewBinding {
  @NonNull
  private final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final MainButton ypayBottomButton;

  @NonNull
  public final TextView ypayCardInputErrorLabel;

  @NonNull
  public final TextView ypayCardInputStateTextView;

  @NonNull
  public final CardInputView ypayCardInputView;

  @NonNull
  public final PopupNfcHint ypayNfcPopupHint;

  private YpayFragmentAddcardBinding(@NonNull InterceptTouchConstraintLayout rootView,
      @NonNull BackButtonView ypayBackButton, @NonNull MainButton ypayBottomButton,
      @NonNull TextView ypayCardInputErrorLabel, @NonNull TextView ypayCardInputStateTextView,
      @NonNull CardInputView ypayCardInputView, @NonNull PopupNfcHint ypayNfcPopupHint) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypayBottomButton = ypayBottomButton;
    this.ypayCardInputErrorLabel = ypayCardInputErrorLabel;
    this.ypayCardInputStateTextView = ypayCardInputStateTextView;
    this.ypayCardInputView = ypayCardInputView;
    this.ypayNfcPopupHint = ypayNfcPopupHint;
  }

  /**
   * Narrows the ViewBinding return type to the concrete root class, so callers can use its methods
   * without a cast.
   */
  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentAddcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentAddcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are resolved against it, but attach is always
    // false here; attachment happens separately below.
    View root = inflater.inflate(R.layout.ypay_fragment_addcard, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentAddcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before looking up the view, so when the block is left with break, id
    // holds the first id that was not found. With all six found, the method returns from inside
    // the block and the error path is never reached.
    missingId: {
      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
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

      id = R.id.ypay_card_input_state_text_view;
      TextView ypayCardInputStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputStateTextView == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_view;
      CardInputView ypayCardInputView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputView == null) {
        break missingId;
      }

      id = R.id.ypay_nfc_popup_hint;
      PopupNfcHint ypayNfcPopupHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayNfcPopupHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an
      // InterceptTouchConstraintLayout, which happens only after all six children were found.
      return new YpayFragmentAddcardBinding((InterceptTouchConstraintLayout) rootView,
          ypayBackButton, ypayBottomButton, ypayCardInputErrorLabel, ypayCardInputStateTextView,
          ypayCardInputView, ypayNfcPopupHint);
    }
    // The numeric id is turned into its resource name so the exception message reports a readable
    // id, not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
