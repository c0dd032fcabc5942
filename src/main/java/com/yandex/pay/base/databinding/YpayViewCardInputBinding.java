/*
 * Binds the full card-entry layout to five children: the card-number view, a LinearLayout
 * container for the details, the expiration-date view, the CVV view and the scan-button image.
 * inflate builds the layout and passes its root to bind. bind looks the five up one after another
 * below that root. It returns only when all five exist; otherwise it throws with the resource name
 * of the first one missing.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.cardbinding.CardNumberInputView;
import com.yandex.pay.base.presentation.views.cardbinding.CvvInputView;
import com.yandex.pay.base.presentation.views.cardbinding.ExpirationDateInputView;

/**
 * View binding for the ypay_view_card_input layout.
 */
public final class YpayViewCardInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardNumberInputView ypayCardNumberInput;

  @NonNull
  public final LinearLayout ypayCardDetailsContainer;

  @NonNull
  public final ExpirationDateInputView ypayCardExpirationDateInput;

  @NonNull
  public final CvvInputView ypayCardCvvInput;

  @NonNull
  public final ImageView ypayCardScanButton;

  private YpayViewCardInputBinding(@NonNull LinearLayout rootView,
      @NonNull CardNumberInputView ypayCardNumberInput,
      @NonNull LinearLayout ypayCardDetailsContainer,
      @NonNull ExpirationDateInputView ypayCardExpirationDateInput,
      @NonNull CvvInputView ypayCardCvvInput,
      @NonNull ImageView ypayCardScanButton) {
    this.rootView = rootView;
    this.ypayCardNumberInput = ypayCardNumberInput;
    this.ypayCardDetailsContainer = ypayCardDetailsContainer;
    this.ypayCardExpirationDateInput = ypayCardExpirationDateInput;
    this.ypayCardCvvInput = ypayCardCvvInput;
    this.ypayCardScanButton = ypayCardScanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The root is attached there before bind
    // checks its children.
    View root = inflater.inflate(R.layout.ypay_view_card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewCardInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw below with id still set to the id that was just
    // searched for.
    missingId: {
      id = R.id.ypay_card_number_input;
      CardNumberInputView ypayCardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardNumberInput == null) {
        break missingId;
      }

      // Each lookup searches the whole tree below the root. So the expiration-date and CVV views
      // are found whether or not they sit inside this container.
      id = R.id.ypay_card_details_container;
      LinearLayout ypayCardDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ypay_card_expiration_date_input;
      ExpirationDateInputView ypayCardExpirationDateInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardExpirationDateInput == null) {
        break missingId;
      }

      id = R.id.ypay_card_cvv_input;
      CvvInputView ypayCardCvvInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardCvvInput == null) {
        break missingId;
      }

      // The scan button is checked last. A layout missing both the number input and the scan
      // button reports only ypay_card_number_input.
      id = R.id.ypay_card_scan_button;
      ImageView ypayCardScanButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardScanButton == null) {
        break missingId;
      }

      // All five were found by this point. The root must still be a LinearLayout, or the cast
      // throws.
      return new YpayViewCardInputBinding((LinearLayout) rootView, ypayCardNumberInput, ypayCardDetailsContainer, ypayCardExpirationDateInput, ypayCardCvvInput, ypayCardScanButton);
    }
    // The message shows the id as package:type/entry, not as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
