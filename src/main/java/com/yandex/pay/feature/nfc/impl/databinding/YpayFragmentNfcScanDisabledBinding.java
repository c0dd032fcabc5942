/*
 * Gives typed access to the disabled-NFC sub-layout, whose one required child is the enable
 * button. inflate builds the layout and hands its root to bind. The scan screen binding also calls
 * bind directly on its included view.
 */
package com.yandex.pay.feature.nfc.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.feature.nfc.impl.R;

/**
 * View binding for the ypay_fragment_nfc_scan_disabled layout.
 */
public final class YpayFragmentNfcScanDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton ypayEnableButton;

  private YpayFragmentNfcScanDisabledBinding(@NonNull LinearLayout rootView, @NonNull MainButton ypayEnableButton) {
    this.rootView = rootView;
    this.ypayEnableButton = ypayEnableButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentNfcScanDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentNfcScanDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params.
    // Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_nfc_scan_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentNfcScanDisabledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_enable_button;
      MainButton ypayEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayEnableButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // view type.
      return new YpayFragmentNfcScanDisabledBinding((LinearLayout) rootView, ypayEnableButton);
    }
    // This is reached only through break missingId; the id set just before the failed lookup names
    // the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
