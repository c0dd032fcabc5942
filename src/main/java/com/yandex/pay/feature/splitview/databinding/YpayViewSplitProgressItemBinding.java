/*
 * Binds a single progress entry's amount text, date text and indicator view. inflate attaches the
 * layout to the given parent and binds against that parent. bind checks the three ids in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.feature.splitview.R;

import java.util.Objects;

public final class YpayViewSplitProgressItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ypayAmount;

  @NonNull
  public final TextView ypayProgressDate;

  @NonNull
  public final View ypayProgressIndicator;

  private YpayViewSplitProgressItemBinding(@NonNull View rootView, @NonNull TextView ypayAmount,
      @NonNull TextView ypayProgressDate, @NonNull View ypayProgressIndicator) {
    this.rootView = rootView;
    this.ypayAmount = ypayAmount;
    this.ypayProgressDate = ypayProgressDate;
    this.ypayProgressIndicator = ypayProgressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewSplitProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views are attached to parent, so parent becomes the binding root that getRoot
    // returns.
    inflater.inflate(R.layout.ypay_view_split_progress_item, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSplitProgressItemBinding bind(@NonNull View rootView) {
    // On a break, id is left at the failing id. If ypay_amount is found but ypay_progress_date is
    // not, the message names ypay_progress_date and the indicator is never looked up.
    int id;
    missingId: {
      id = R.id.ypay_amount;
      TextView ypayAmount = ViewBindings.findChildViewById(rootView, id);
      if (ypayAmount == null) {
        break missingId;
      }

      id = R.id.ypay_progress_date;
      TextView ypayProgressDate = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressDate == null) {
        break missingId;
      }

      id = R.id.ypay_progress_indicator;
      // Bound as a plain View, so any view class with this id is accepted.
      View ypayProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressIndicator == null) {
        break missingId;
      }

      return new YpayViewSplitProgressItemBinding(rootView, ypayAmount, ypayProgressDate,
          ypayProgressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
