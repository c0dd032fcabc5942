/*
 * Wraps the FrameLayout root of the ypay_carousel_plus_card_delegate layout and its one
 * SmallPlusCardView child. inflate builds the tree and passes the root to bind. bind either finds
 * the child and returns the binding, or throws a NullPointerException naming
 * R.id.ypay_small_plus_card.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;
import com.yandex.pay.core.widgets.plus.card.SmallPlusCardView;

/**
 * View binding for the ypay_carousel_plus_card_delegate layout.
 */
public final class YpayCarouselPlusCardDelegateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmallPlusCardView ypaySmallPlusCard;

  private YpayCarouselPlusCardDelegateBinding(@NonNull FrameLayout rootView,
      @NonNull SmallPlusCardView ypaySmallPlusCard) {
    this.rootView = rootView;
    this.ypaySmallPlusCard = ypaySmallPlusCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselPlusCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attaching and no parent layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselPlusCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.ypay_carousel_plus_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayCarouselPlusCardDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup, so any failure reports R.id.ypay_small_plus_card.
    missingId: {
      id = R.id.ypay_small_plus_card;
      SmallPlusCardView ypaySmallPlusCard = ViewBindings.findChildViewById(rootView, id);
      if (ypaySmallPlusCard == null) {
        break missingId;
      }

      return new YpayCarouselPlusCardDelegateBinding((FrameLayout) rootView, ypaySmallPlusCard);
    }
    // Reached only after the single lookup breaks out on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
