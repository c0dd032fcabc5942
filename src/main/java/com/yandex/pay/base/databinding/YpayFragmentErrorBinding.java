/*
 * Binds the error screen layout, which has two controls: a back control and a main button, both
 * under a LinearLayout root. inflate creates the views and passes the root to bind. bind finds
 * both buttons by id and keeps them in final fields. If either is missing, bind throws a
 * NullPointerException naming it.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_fragment_error layout: the split error screen's back control and main button.
 */
public final class YpayFragmentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both controls are typed as the platform Button, so only Button behaviour is available through
   * these fields.
   */
  @NonNull
  public final Button ypayErrorBack;

  @NonNull
  public final Button ypayErrorMainButton;

  private YpayFragmentErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button ypayErrorBack,
      @NonNull Button ypayErrorMainButton) {
    this.rootView = rootView;
    this.ypayErrorBack = ypayErrorBack;
    this.ypayErrorMainButton = ypayErrorMainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is inflated without a parent and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout attributes of the root resolve against parent when one is given; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.ypay_fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ypay_error_back is looked up first; if it is absent, ypay_error_main_button is never
      // checked, and only the back control is reported.
      id = R.id.ypay_error_back;
      Button ypayErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorBack == null) {
        break missingId;
      }

      id = R.id.ypay_error_main_button;
      Button ypayErrorMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorMainButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new YpayFragmentErrorBinding((LinearLayout) rootView, ypayErrorBack, ypayErrorMainButton);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
