/*
 * Binds the split view layout's child views to typed fields. inflate attaches the layout's
 * contents to a caller-supplied parent, and bind then looks up each required child by id and
 * builds the binding. A missing view aborts with a NullPointerException that names its resource,
 * so a partially bound object is never returned.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.design.views.YPaySwitch;
import com.yandex.pay.feature.splitview.R;
import com.yandex.pay.feature.splitview.parts.list.SplitPlansAnimatedList;

import java.util.Objects;

public final class YpayViewSplitBinding implements ViewBinding {
  /**
   * The view passed to bind. For inflate this is the parent rather than a new root, because the
   * layout's views are attached to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypaySplitInfo;

  @NonNull
  public final ImageView ypaySplitLogo;

  @NonNull
  public final SplitPlansAnimatedList ypaySplitPlans;

  @NonNull
  public final View ypaySplitPlansBackground;

  @NonNull
  public final YPaySwitch ypaySplitSwitch;

  @NonNull
  public final TextView ypaySplitTitle;

  @NonNull
  public final TextView ypaySplitTitleSubtitle;

  private YpayViewSplitBinding(@NonNull View rootView, @NonNull ImageView ypaySplitInfo,
      @NonNull ImageView ypaySplitLogo, @NonNull SplitPlansAnimatedList ypaySplitPlans,
      @NonNull View ypaySplitPlansBackground, @NonNull YPaySwitch ypaySplitSwitch,
      @NonNull TextView ypaySplitTitle, @NonNull TextView ypaySplitTitleSubtitle) {
    this.rootView = rootView;
    this.ypaySplitInfo = ypaySplitInfo;
    this.ypaySplitLogo = ypaySplitLogo;
    this.ypaySplitPlans = ypaySplitPlans;
    this.ypaySplitPlansBackground = ypaySplitPlansBackground;
    this.ypaySplitSwitch = ypaySplitSwitch;
    this.ypaySplitTitle = ypaySplitTitle;
    this.ypaySplitTitleSubtitle = ypaySplitTitleSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewSplitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is attached to this parent and bind then searches it; a null
    // parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ypay_view_split, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSplitBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up. After a break it identifies the first missing view in
    // the order below, and later views are not checked.
    int id;
    missingId: {
      id = R.id.ypay_split_info;
      ImageView ypaySplitInfo = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitInfo == null) {
        break missingId;
      }

      id = R.id.ypay_split_logo;
      ImageView ypaySplitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitLogo == null) {
        break missingId;
      }

      id = R.id.ypay_split_plans;
      // The lookup is generic. A view with this id but of another class fails with a
      // ClassCastException at this assignment, not with the missing-view error.
      SplitPlansAnimatedList ypaySplitPlans = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitPlans == null) {
        break missingId;
      }

      id = R.id.ypay_split_plans_background;
      View ypaySplitPlansBackground = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitPlansBackground == null) {
        break missingId;
      }

      id = R.id.ypay_split_switch;
      YPaySwitch ypaySplitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitSwitch == null) {
        break missingId;
      }

      id = R.id.ypay_split_title;
      TextView ypaySplitTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitTitle == null) {
        break missingId;
      }

      id = R.id.ypay_split_title_subtitle;
      TextView ypaySplitTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitTitleSubtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new YpayViewSplitBinding(rootView, ypaySplitInfo, ypaySplitLogo, ypaySplitPlans,
          ypaySplitPlansBackground, ypaySplitSwitch, ypaySplitTitle, ypaySplitTitleSubtitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
