/*
 * Builds typed references to the five named child views of the
 * ypay_base_bank_payment_token_delegate layout, so callers can use final fields instead of
 * repeated lookups. Both inflate overloads create the view tree and pass its root to bind. bind
 * finds every child, throws a NullPointerException naming the first missing id, and otherwise
 * constructs the binding. All references are set once in the constructor, so a binding stays tied
 * to a single view tree.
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
 * View binding for the ypay_base_bank_payment_token_delegate layout.
 */
public final class YpayBaseBankPaymentTokenDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypaySbpTokenLogo;

  @NonNull
  public final TextView ypaySbpTokenTitle;

  @NonNull
  public final TextView ypaySbpTokenSubtitle;

  @NonNull
  public final TextView ypaySbpTokenBadgeCashback;

  @NonNull
  public final ImageView ypaySbpTokenRadioAccessory;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private YpayBaseBankPaymentTokenDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ypaySbpTokenLogo,
      @NonNull TextView ypaySbpTokenTitle,
      @NonNull TextView ypaySbpTokenSubtitle,
      @NonNull TextView ypaySbpTokenBadgeCashback,
      @NonNull ImageView ypaySbpTokenRadioAccessory) {
    this.rootView = rootView;
    this.ypaySbpTokenLogo = ypaySbpTokenLogo;
    this.ypaySbpTokenTitle = ypaySbpTokenTitle;
    this.ypaySbpTokenSubtitle = ypaySbpTokenSubtitle;
    this.ypaySbpTokenBadgeCashback = ypaySbpTokenBadgeCashback;
    this.ypaySbpTokenRadioAccessory = ypaySbpTokenRadioAccessory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayBaseBankPaymentTokenDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayBaseBankPaymentTokenDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent; the
    // parent, when given, only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.ypay_base_bank_payment_token_delegate, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayBaseBankPaymentTokenDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so when a lookup returns null and breaks
    // out, id names exactly that view; lookups run in field order, so only the first missing view
    // is reported, e.g. logo found but title absent leaves id equal to R.id.ypaySbpTokenTitle.
    missingId: {
      id = R.id.ypaySbpTokenLogo;
      ImageView ypaySbpTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypaySbpTokenLogo == null) {
        break missingId;
      }

      id = R.id.ypaySbpTokenTitle;
      TextView ypaySbpTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySbpTokenTitle == null) {
        break missingId;
      }

      id = R.id.ypaySbpTokenSubtitle;
      TextView ypaySbpTokenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySbpTokenSubtitle == null) {
        break missingId;
      }

      id = R.id.ypaySbpTokenBadgeCashback;
      TextView ypaySbpTokenBadgeCashback = ViewBindings.findChildViewById(rootView, id);
      if (ypaySbpTokenBadgeCashback == null) {
        break missingId;
      }

      id = R.id.ypaySbpTokenRadioAccessory;
      ImageView ypaySbpTokenRadioAccessory = ViewBindings.findChildViewById(rootView, id);
      if (ypaySbpTokenRadioAccessory == null) {
        break missingId;
      }

      return new YpayBaseBankPaymentTokenDelegateBinding((LinearLayout) rootView, ypaySbpTokenLogo, ypaySbpTokenTitle, ypaySbpTokenSubtitle, ypaySbpTokenBadgeCashback, ypaySbpTokenRadioAccessory);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
