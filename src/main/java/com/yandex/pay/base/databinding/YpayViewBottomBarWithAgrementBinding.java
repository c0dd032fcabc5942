/*
 * Binds the bottom-bar layout to three named children: a MainButton, the agreement TextView and a
 * PlusView. inflate creates the layout and hands it to bind. bind finds the children in a fixed
 * order and returns a binding holding all three, or throws naming the first one it could not find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.core.widgets.view.PlusView;

/**
 * View binding for the ypay_view_bottom_bar_with_agrement layout: the Plus view, the main button
 * and the agreement's text.
 */
public final class YpayViewBottomBarWithAgrementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton ypayButton;

  @NonNull
  public final TextView ypayLicenseAgreementText;

  @NonNull
  public final PlusView ypayPlusView;

  private YpayViewBottomBarWithAgrementBinding(@NonNull LinearLayout rootView,
      @NonNull MainButton ypayButton, @NonNull TextView ypayLicenseAgreementText,
      @NonNull PlusView ypayPlusView) {
    this.rootView = rootView;
    this.ypayButton = ypayButton;
    this.ypayLicenseAgreementText = ypayLicenseAgreementText;
    this.ypayPlusView = ypayPlusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBottomBarWithAgrementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewBottomBarWithAgrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach false gives the root parent-based layout params. Adding it
    // to parent happens just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_view_bottom_bar_with_agrement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewBottomBarWithAgrementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early error path. Each failed lookup breaks out of it, skipping
    // the return, and id still holds the id that failed.
    missingId: {
      // The order of lookups decides which id the message reports. If both the button and the Plus
      // view are missing, it names ypay_button, because the button is checked first.
      id = R.id.ypay_button;
      MainButton ypayButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayButton == null) {
        break missingId;
      }

      id = R.id.ypay_license_agreement_text;
      TextView ypayLicenseAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (ypayLicenseAgreementText == null) {
        break missingId;
      }

      id = R.id.ypay_plus_view;
      PlusView ypayPlusView = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusView == null) {
        break missingId;
      }

      // This is reached only when all three children were found. The root must be a LinearLayout,
      // or the cast throws.
      return new YpayViewBottomBarWithAgrementBinding((LinearLayout) rootView, ypayButton,
          ypayLicenseAgreementText, ypayPlusView);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
