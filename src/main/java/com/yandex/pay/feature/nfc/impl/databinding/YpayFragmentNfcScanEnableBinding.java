/*
 * Gives typed access to the enabled-NFC sub-layout: a progress image with a title and a subtitle.
 * inflate builds the layout and hands its root to bind, which the scan screen binding also calls
 * on its included view. bind looks up the three children in order and stops at the first one that
 * is missing.
 */
package com.yandex.pay.feature.nfc.impl.databinding;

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
import com.yandex.pay.feature.nfc.impl.R;

/**
 * View binding for the ypay_fragment_nfc_scan_enable layout.
 */
public final class YpayFragmentNfcScanEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayProgressImage;

  @NonNull
  public final TextView ypayProgressTitle;

  @NonNull
  public final TextView ypayProgressSubtitle;

  private YpayFragmentNfcScanEnableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ypayProgressImage, @NonNull TextView ypayProgressTitle, @NonNull TextView ypayProgressSubtitle) {
    this.rootView = rootView;
    this.ypayProgressImage = ypayProgressImage;
    this.ypayProgressTitle = ypayProgressTitle;
    this.ypayProgressSubtitle = ypayProgressSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentNfcScanEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentNfcScanEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params.
    // Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_nfc_scan_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentNfcScanEnableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the missing view's id. For
    // example, if the title is absent, the subtitle is never looked up and the message names the
    // title.
    missingId: {
      id = R.id.ypay_progress_image;
      ImageView ypayProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressImage == null) {
        break missingId;
      }

      id = R.id.ypay_progress_title;
      TextView ypayProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressTitle == null) {
        break missingId;
      }

      id = R.id.ypay_progress_subtitle;
      TextView ypayProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressSubtitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // view type.
      return new YpayFragmentNfcScanEnableBinding((LinearLayout) rootView, ypayProgressImage, ypayProgressTitle, ypayProgressSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
