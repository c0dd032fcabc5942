/*
 * Binds the split result layout's progress view and title. inflate attaches the layout to the
 * given parent and binds against it. bind requires both children and throws a NullPointerException
 * naming the first missing id.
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
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView;

import java.util.Objects;

public final class YpayViewSplitResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SplitProgressView ypayProgressView;

  @NonNull
  public final TextView ypaySplitTitle;

  private YpayViewSplitResultBinding(@NonNull View rootView,
      @NonNull SplitProgressView ypayProgressView, @NonNull TextView ypaySplitTitle) {
    this.rootView = rootView;
    this.ypayProgressView = ypayProgressView;
    this.ypaySplitTitle = ypaySplitTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewSplitResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ypay_view_split_result, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSplitResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_progress_view;
      // A view with this id but of another class fails with a ClassCastException on this
      // assignment, not with the missing-view message.
      SplitProgressView ypayProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressView == null) {
        break missingId;
      }

      // The split layout also uses ypay_split_title. Lookups stay inside rootView, so each binding
      // finds its own title.
      id = R.id.ypay_split_title;
      TextView ypaySplitTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitTitle == null) {
        break missingId;
      }

      return new YpayViewSplitResultBinding(rootView, ypayProgressView, ypaySplitTitle);
    }
    // Reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
