/*
 * Holds a typed reference to the checkout layout's WebView, under a FrameLayout root. inflate
 * creates the layout and hands it to bind, which finds the WebView by id and throws naming the id
 * when it is absent.
 */
package com.yandex.pay.bolt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.bolt.R;

/**
 * View binding for the ypay_fragment_checkout_web_view layout.
 */
public final class YpayFragmentCheckoutWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView checkoutWebView;

  private YpayFragmentCheckoutWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView checkoutWebView) {
    this.rootView = rootView;
    this.checkoutWebView = checkoutWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentCheckoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentCheckoutWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params, and addView
    // attaches it when asked. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_checkout_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCheckoutWebViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing WebView breaks out of the labelled block to the error path with id still set.
    missingId: {
      id = R.id.checkout_web_view;
      WebView checkoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, and any other root type throws
      // ClassCastException.
      return new YpayFragmentCheckoutWebViewBinding((FrameLayout) rootView, checkoutWebView);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
