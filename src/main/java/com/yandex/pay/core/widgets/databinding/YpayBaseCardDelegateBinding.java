/*
 * Holds typed references to the four named children of the ypay_base_card_delegate layout. Each
 * inflate overload inflates that layout and passes its root to bind. bind locates every child,
 * throws a NullPointerException naming the first missing id, and otherwise returns a binding whose
 * references never change afterwards.
 */
package com.yandex.pay.core.widgets.databinding;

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

import com.yandex.pay.core.widgets.R;

/**
 * View binding for the ypay_base_card_delegate layout.
 */
public final class YpayBaseCardDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayCardLogo;

  @NonNull
  public final TextView ypayCardInfo;

  @NonNull
  public final TextView ypayCardNetworkLast4;

  @NonNull
  public final ImageView ypayRadioAccessoryState;

  private YpayBaseCardDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ypayCardLogo,
      @NonNull TextView ypayCardInfo,
      @NonNull TextView ypayCardNetworkLast4,
      @NonNull ImageView ypayRadioAccessoryState) {
    this.rootView = rootView;
    this.ypayCardLogo = ypayCardLogo;
    this.ypayCardInfo = ypayCardInfo;
    this.ypayCardNetworkLast4 = ypayCardNetworkLast4;
    this.ypayRadioAccessoryState = ypayRadioAccessoryState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayBaseCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the returned root has
    // no parent layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayBaseCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, which keeps the return value the inflated root; the parent
    // only provides layout params for it.
    View root = inflater.inflate(R.layout.ypay_base_card_delegate, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayBaseCardDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable tracks whichever view is being searched, so a null result breaks out with
    // the culprit's id still set; with logo and info present but the network view absent, the
    // exception names R.id.ypay_card_network_last4 and the radio view is never looked up.
    missingId: {
      id = R.id.ypay_card_logo;
      ImageView ypayCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardLogo == null) {
        break missingId;
      }

      id = R.id.ypay_card_info;
      TextView ypayCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInfo == null) {
        break missingId;
      }

      id = R.id.ypay_card_network_last4;
      TextView ypayCardNetworkLast4 = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardNetworkLast4 == null) {
        break missingId;
      }

      id = R.id.ypay_radio_accessory_state;
      ImageView ypayRadioAccessoryState = ViewBindings.findChildViewById(rootView, id);
      if (ypayRadioAccessoryState == null) {
        break missingId;
      }

      return new YpayBaseCardDelegateBinding((LinearLayout) rootView, ypayCardLogo, ypayCardInfo, ypayCardNetworkLast4, ypayRadioAccessoryState);
    }
    // Runs only after a break, never after a successful return; the resource name makes the
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
