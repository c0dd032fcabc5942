/*
 * Gives typed access to the NFC scan screen's views: a back button, nested bindings for the
 * disabled and enabled NFC states, and the manual-entry text. inflate builds the layout and passes
 * its root to bind. bind finds each required child by id and builds the instance only when all of
 * them are present. The nested bindings check their own children, so a view missing anywhere in
 * the tree stops the bind.
 */
package com.yandex.pay.feature.nfc.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.feature.nfc.impl.R;

/**
 * View binding for the ypay_fragment_nfc_scan layout.
 */
public final class YpayFragmentNfcScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final YpayFragmentNfcScanDisabledBinding ypayDisabledLayout;

  @NonNull
  public final YpayFragmentNfcScanEnableBinding ypayEnabledLayout;

  @NonNull
  public final TextView ypayEnterManually;

  private YpayFragmentNfcScanBinding(@NonNull LinearLayout rootView, @NonNull BackButtonView ypayBackButton, @NonNull YpayFragmentNfcScanDisabledBinding ypayDisabledLayout, @NonNull YpayFragmentNfcScanEnableBinding ypayEnabledLayout, @NonNull TextView ypayEnterManually) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypayDisabledLayout = ypayDisabledLayout;
    this.ypayEnabledLayout = ypayEnabledLayout;
    this.ypayEnterManually = ypayEnterManually;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so parent only supplies layout
    // params. Attaching happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_fragment_nfc_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentNfcScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break out of this block leaves id
    // naming the first view that was not found. For example, a missing ypay_disabled_layout stops
    // the bind before the enabled layout is looked up.
    missingId: {
      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_disabled_layout;
      View ypayDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (ypayDisabledLayout == null) {
        break missingId;
      }
      YpayFragmentNfcScanDisabledBinding binding_ypayDisabledLayout = YpayFragmentNfcScanDisabledBinding.bind(ypayDisabledLayout);

      id = R.id.ypay_enabled_layout;
      View ypayEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (ypayEnabledLayout == null) {
        break missingId;
      }
      YpayFragmentNfcScanEnableBinding binding_ypayEnabledLayout = YpayFragmentNfcScanEnableBinding.bind(ypayEnabledLayout);

      id = R.id.ypay_enter_manually;
      TextView ypayEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (ypayEnterManually == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another view type fails here with
      // ClassCastException.
      return new YpayFragmentNfcScanBinding((LinearLayout) rootView, ypayBackButton, binding_ypayDisabledLayout, binding_ypayEnabledLayout, ypayEnterManually);
    }
    // This is reached only through a break; it turns the stored id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
