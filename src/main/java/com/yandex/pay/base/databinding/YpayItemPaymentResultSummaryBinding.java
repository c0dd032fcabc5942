/*
 * Binds the summary of a payment result: a total, a return title, a points container, an image and
 * a points text, all under a root LinearLayout. inflate builds the tree and hands it to bind,
 * which looks up all five views in a fixed order. If one is missing, it throws with that view's
 * resource name, so a returned holder always has every field set. The container, image and points
 * text are separate fields, so callers can act on the container as a whole or on each view alone.
 */
package com.yandex.pay.base.databinding;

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

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_item_payment_result_summary layout.
 */
public final class YpayItemPaymentResultSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayTotal;

  @NonNull
  public final TextView ypayPaymentResultReturnTitle;

  @NonNull
  public final LinearLayout ypayPaymentResultContainerPluspoints;

  @NonNull
  public final ImageView ypayPaymentResultReturnImage;

  @NonNull
  public final TextView ypayPaymentResultReturnPoints;

  private YpayItemPaymentResultSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayTotal,
      @NonNull TextView ypayPaymentResultReturnTitle,
      @NonNull LinearLayout ypayPaymentResultContainerPluspoints,
      @NonNull ImageView ypayPaymentResultReturnImage,
      @NonNull TextView ypayPaymentResultReturnPoints) {
    this.rootView = rootView;
    this.ypayTotal = ypayTotal;
    this.ypayPaymentResultReturnTitle = ypayPaymentResultReturnTitle;
    this.ypayPaymentResultContainerPluspoints = ypayPaymentResultContainerPluspoints;
    this.ypayPaymentResultReturnImage = ypayPaymentResultReturnImage;
    this.ypayPaymentResultReturnPoints = ypayPaymentResultReturnPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from inflate(inflater), the root's layout params are not resolved
    // against a parent and the root returns detached.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The order is total, return title, container, image, points; since id is updated before each
    // search, a layout missing both the image and the points text reports only the image.
    missingId: {
      id = R.id.ypay_total;
      TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
      if (ypayTotal == null) {
        break missingId;
      }

      id = R.id.ypay_payment_result_return_title;
      TextView ypayPaymentResultReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultReturnTitle == null) {
        break missingId;
      }

      // The container is required like the others, so removing it from the layout makes every bind
      // fail.
      id = R.id.ypay_payment_result_container_pluspoints;
      LinearLayout ypayPaymentResultContainerPluspoints = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultContainerPluspoints == null) {
        break missingId;
      }

      id = R.id.ypay_payment_result_return_image;
      ImageView ypayPaymentResultReturnImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultReturnImage == null) {
        break missingId;
      }

      id = R.id.ypay_payment_result_return_points;
      TextView ypayPaymentResultReturnPoints = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultReturnPoints == null) {
        break missingId;
      }

      // All five lookups succeeded, so every constructor argument is non-null; the cast still
      // requires the root to be a LinearLayout.
      return new YpayItemPaymentResultSummaryBinding((LinearLayout) rootView, ypayTotal, ypayPaymentResultReturnTitle, ypayPaymentResultContainerPluspoints, ypayPaymentResultReturnImage, ypayPaymentResultReturnPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
