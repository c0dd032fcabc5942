/*
 * Wraps the external-link layout, whose root FrameLayout also serves as containerWebView. There
 * are no child lookups: bind only checks the root for null, casts it and stores the same object in
 * both fields.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;

public final class YpayFragmentExternalLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, since the layout root itself is the container.
   */
  @NonNull
  public final FrameLayout containerWebView;

  private YpayFragmentExternalLinkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerWebView) {
    this.rootView = rootView;
    this.containerWebView = containerWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_fragment_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentExternalLinkBinding bind(@NonNull View rootView) {
    // This is the only check bind performs; with no child lookups, any non-null FrameLayout root
    // passes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout; the cast result fills both
    // fields.
    FrameLayout containerWebView = (FrameLayout) rootView;

    return new YpayFragmentExternalLinkBinding((FrameLayout) rootView, containerWebView);
  }
}
