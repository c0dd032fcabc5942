/*
 * Binds the one-button payment screen: a main button, an avatar image, a feedback view and a logo
 * image under a LinearLayout root. inflate creates the layout and calls bind on its root. bind
 * looks up the four children by id in a fixed order, keeps them in final fields and returns the
 * binding. If one is absent, bind throws a NullPointerException naming it.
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
import com.yandex.pay.base.presentation.views.backendfeedback.BackendFeedbackInfoView;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * View binding for the ypay_fragment_one_button_payment layout (the one-button payment screen).
 */
public final class YpayFragmentOneButtonPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.main_button, the only id in this layout without the ypay_ prefix.
   */
  @NonNull
  public final MainButton mainButton;

  /**
   * The avatar and the logo are both ImageViews, told apart only by their ids, ypay_avatar and
   * ypay_logo.
   */
  @NonNull
  public final ImageView ypayAvatar;

  /**
   * A view type from this library's presentation package; the binding only holds it.
   */
  @NonNull
  public final BackendFeedbackInfoView ypayBackendFeedback;

  @NonNull
  public final ImageView ypayLogo;

  private YpayFragmentOneButtonPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MainButton mainButton, @NonNull ImageView ypayAvatar,
      @NonNull BackendFeedbackInfoView ypayBackendFeedback, @NonNull ImageView ypayLogo) {
    this.rootView = rootView;
    this.mainButton = mainButton;
    this.ypayAvatar = ypayAvatar;
    this.ypayBackendFeedback = ypayBackendFeedback;
    this.ypayLogo = ypayLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentOneButtonPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentOneButtonPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; doing it by hand means bind always gets the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.ypay_fragment_one_button_payment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentOneButtonPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The main button is checked first, so a layout missing both it and the logo reports only
      // main_button.
      id = R.id.main_button;
      MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_backend_feedback;
      BackendFeedbackInfoView ypayBackendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackendFeedback == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      // Reached only after all four lookups passed; the root is cast to LinearLayout, and any
      // other root type throws ClassCastException.
      return new YpayFragmentOneButtonPaymentBinding((LinearLayout) rootView, mainButton,
          ypayAvatar, ypayBackendFeedback, ypayLogo);
    }
    // getResourceName gives the full resource name for the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
