/*
 * Wraps the root of the ypay_carousel_new_card_delegate layout, a FrameLayout, together with its
 * single named TextView. inflate creates the tree and passes its root to bind. bind throws a
 * NullPointerException naming ypay_textview if that child is absent, and otherwise returns the
 * binding.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;

/**
 * View binding for the ypay_carousel_new_card_delegate layout.
 */
public final class YpayCarouselNewCardDelegateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ypayTextview;

  private YpayCarouselNewCardDelegateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ypayTextview) {
    this.rootView = rootView;
    this.ypayTextview = ypayTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselNewCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and has no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselNewCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; attaching, if requested, requires a
    // non-null parent below.
    View root = inflater.inflate(R.layout.ypay_carousel_new_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayCarouselNewCardDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one child there is only one break path, so a failure always names R.id.ypay_textview.
    missingId: {
      id = R.id.ypay_textview;
      TextView ypayTextview = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextview == null) {
        break missingId;
      }

      return new YpayCarouselNewCardDelegateBinding((FrameLayout) rootView, ypayTextview);
    }
    // Reached only when the TextView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
