/*
 * Binds the repeat payment block of a result screen: a title, a subtitle and a
 * CarouselPaymentMethodsView inside a root LinearLayout. Each inflate call ends in bind, which
 * searches under the root for title, subtitle and carousel in that order. The first missing view
 * stops the search, and its resource name goes into a NullPointerException. Only a complete set
 * reaches the private constructor, so every public field of a returned holder is non-null.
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
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView;

/**
 * View binding for the ypay_item_payment_result_repeat_payment layout.
 */
public final class YpayItemPaymentResultRepeatPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayRepeatPaymentTitle;

  @NonNull
  public final TextView ypayRepeatPaymentSubtitle;

  @NonNull
  public final CarouselPaymentMethodsView ypayRepeatPaymentCarousel;

  private YpayItemPaymentResultRepeatPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayRepeatPaymentTitle,
      @NonNull TextView ypayRepeatPaymentSubtitle,
      @NonNull CarouselPaymentMethodsView ypayRepeatPaymentCarousel) {
    this.rootView = rootView;
    this.ypayRepeatPaymentTitle = ypayRepeatPaymentTitle;
    this.ypayRepeatPaymentSubtitle = ypayRepeatPaymentSubtitle;
    this.ypayRepeatPaymentCarousel = ypayRepeatPaymentCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultRepeatPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultRepeatPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but never attached by the inflater;
    // attaching happens only through the flag below.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_repeat_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultRepeatPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search, so when the carousel is the only missing view, the
    // message names ypay_repeat_payment_carousel.
    missingId: {
      id = R.id.ypay_repeat_payment_title;
      TextView ypayRepeatPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayRepeatPaymentTitle == null) {
        break missingId;
      }

      id = R.id.ypay_repeat_payment_subtitle;
      TextView ypayRepeatPaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayRepeatPaymentSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_repeat_payment_carousel;
      // findChildViewById's result is typed by this assignment, so a view with this id but a
      // different class fails with ClassCastException here rather than returning null.
      CarouselPaymentMethodsView ypayRepeatPaymentCarousel = ViewBindings.findChildViewById(rootView, id);
      if (ypayRepeatPaymentCarousel == null) {
        break missingId;
      }

      return new YpayItemPaymentResultRepeatPaymentBinding((LinearLayout) rootView, ypayRepeatPaymentTitle, ypayRepeatPaymentSubtitle, ypayRepeatPaymentCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
