/*
 * Builds typed references to the four named descendants of the ypay_carousel_card_delegate layout,
 * rooted at a FrameLayout. Inflating goes through the three-argument inflate, which feeds the new
 * root to bind. bind checks each id in order and throws a NullPointerException naming the first
 * one not found. Otherwise it constructs the binding, whose fields stay fixed for its lifetime.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;

/**
 * View binding for the ypay_carousel_card_delegate layout.
 */
public final class YpayCarouselCardDelegateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ypayPlusCardSmallData;

  @NonNull
  public final ImageView ypayCarouselCardLogo;

  @NonNull
  public final TextView ypayCarouselCardName;

  @NonNull
  public final TextView ypayCarouselCardNetworkWithLast4;

  private YpayCarouselCardDelegateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ypayPlusCardSmallData,
      @NonNull ImageView ypayCarouselCardLogo,
      @NonNull TextView ypayCarouselCardName,
      @NonNull TextView ypayCarouselCardNetworkWithLast4) {
    this.rootView = rootView;
    this.ypayPlusCardSmallData = ypayPlusCardSmallData;
    this.ypayCarouselCardLogo = ypayCarouselCardLogo;
    this.ypayCarouselCardName = ypayCarouselCardName;
    this.ypayCarouselCardNetworkWithLast4 = ypayCarouselCardNetworkWithLast4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout params, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned; the parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.ypay_carousel_card_delegate, parent, false);
    // Passing true here with a null parent fails, because addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayCarouselCardDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Storing each id before its lookup lets a failed lookup break out with the right id; with the
    // first three found but the network view absent, id ends as
    // R.id.ypayCarouselCardNetworkWithLast4.
    missingId: {
      id = R.id.ypayPlusCardSmallData;
      LinearLayout ypayPlusCardSmallData = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallData == null) {
        break missingId;
      }

      id = R.id.ypayCarouselCardLogo;
      ImageView ypayCarouselCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardLogo == null) {
        break missingId;
      }

      id = R.id.ypayCarouselCardName;
      TextView ypayCarouselCardName = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardName == null) {
        break missingId;
      }

      id = R.id.ypayCarouselCardNetworkWithLast4;
      TextView ypayCarouselCardNetworkWithLast4 = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardNetworkWithLast4 == null) {
        break missingId;
      }

      return new YpayCarouselCardDelegateBinding((FrameLayout) rootView, ypayPlusCardSmallData, ypayCarouselCardLogo, ypayCarouselCardName, ypayCarouselCardNetworkWithLast4);
    }
    // Executed only after a break; the resource name replaces the raw integer so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
