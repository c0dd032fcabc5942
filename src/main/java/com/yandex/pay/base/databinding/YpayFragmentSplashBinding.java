/*
 * Inflates or wraps the splash fragment's view tree and hands out typed references to its bottom
 * bar and back button, checked once up front. Both inflate overloads lead into bind. bind looks up
 * each required child by id and either builds the holder or throws, naming the first id it could
 * not find. The constructor is private, so bind is the only way to get an instance.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.buttons.BackButtonView;

/**
 * View binding for the ypay_fragment_splash layout: the back button and the bottom bar.
 */
public final class YpayFragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ypayBottomBar;

  @NonNull
  public final BackButtonView ypayPaymentBackButton;

  private YpayFragmentSplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ypayBottomBar, @NonNull BackButtonView ypayPaymentBackButton) {
    this.rootView = rootView;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayPaymentBackButton = ypayPaymentBackButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot stays
    // false and attaching is done by hand below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ypay_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it still holds the
    // first missing id, which the message below reports.
    missingId: {
      id = R.id.ypay_bottom_bar;
      FrameLayout ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_payment_back_button;
      BackButtonView ypayPaymentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentBackButton == null) {
        break missingId;
      }

      return new YpayFragmentSplashBinding((FrameLayout) rootView, ypayBottomBar, ypayPaymentBackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
