/*
 * Binds the login onboarding layout's back button and login button to typed fields. The inflate
 * overloads build the views from the layout and hand the root to bind, which looks each view up by
 * id and keeps both with the root. If either view is absent, bind throws a NullPointerException
 * naming the id that was not found, so a layout without one of them fails at binding rather than
 * later when the field is used.
 */
package com.yandex.pay.bolt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.bolt.R;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * View binding for the ypay_fragment_login_onboarding layout.
 */
public final class YpayFragmentLoginOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final MainButton ypayLoginButton;

  private YpayFragmentLoginOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull BackButtonView ypayBackButton, @NonNull MainButton ypayLoginButton) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypayLoginButton = ypayLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentLoginOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentLoginOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, even when attachToParent is true, and only then added to
    // the parent. The parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.ypay_fragment_login_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentLoginOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // holding the first view that was not found, and the code after the block reports it by
    // resource name.
    missingId: {
      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_login_button;
      MainButton ypayLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayLoginButton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new YpayFragmentLoginOnboardingBinding((LinearLayout) rootView, ypayBackButton, ypayLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
