/*
 * Collects typed references to the four named descendants of the
 * ypay_carousel_bank_payment_token_delegate layout, whose root is a FrameLayout. inflate creates
 * the tree from that layout and hands its root to bind. bind looks each child up in field order
 * and stops at the first one missing, throwing a NullPointerException with that view's resource
 * name. On success, the private constructor stores all references once, so each binding belongs to
 * exactly one tree.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;

/**
 * View binding for the ypay_carousel_bank_payment_token_delegate layout.
 */
public final class YpayCarouselBankPaymentTokenDelegateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ypayCarouselSbpContainerMain;

  @NonNull
  public final ImageView ypayCarouselSbpLogo;

  @NonNull
  public final TextView ypayCarouselSbpBankName;

  @NonNull
  public final TextView ypayCarouselSbpCashback;

  private YpayCarouselBankPaymentTokenDelegateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ypayCarouselSbpContainerMain,
      @NonNull ImageView ypayCarouselSbpLogo,
      @NonNull TextView ypayCarouselSbpBankName,
      @NonNull TextView ypayCarouselSbpCashback) {
    this.rootView = rootView;
    this.ypayCarouselSbpContainerMain = ypayCarouselSbpContainerMain;
    this.ypayCarouselSbpLogo = ypayCarouselSbpLogo;
    this.ypayCarouselSbpBankName = ypayCarouselSbpBankName;
    this.ypayCarouselSbpCashback = ypayCarouselSbpCashback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselBankPaymentTokenDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params apply; the caller is
    // responsible for placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselBankPaymentTokenDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, comes back for bind;
    // any attaching is done just below.
    View root = inflater.inflate(R.layout.ypay_carousel_bank_payment_token_delegate, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayCarouselBankPaymentTokenDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup so the break leaves it pointing at the missing view; e.g.
    // if the container and logo exist but the bank name does not, id is
    // R.id.ypayCarouselSbpBankName and the cashback view is never searched.
    missingId: {
      id = R.id.ypayCarouselSbpContainerMain;
      LinearLayout ypayCarouselSbpContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselSbpContainerMain == null) {
        break missingId;
      }

      id = R.id.ypayCarouselSbpLogo;
      ImageView ypayCarouselSbpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselSbpLogo == null) {
        break missingId;
      }

      id = R.id.ypayCarouselSbpBankName;
      TextView ypayCarouselSbpBankName = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselSbpBankName == null) {
        break missingId;
      }

      id = R.id.ypayCarouselSbpCashback;
      TextView ypayCarouselSbpCashback = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselSbpCashback == null) {
        break missingId;
      }

      return new YpayCarouselBankPaymentTokenDelegateBinding((FrameLayout) rootView, ypayCarouselSbpContainerMain, ypayCarouselSbpLogo, ypayCarouselSbpBankName, ypayCarouselSbpCashback);
    }
    // Only reached via break; getResourceName converts the integer id to its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
