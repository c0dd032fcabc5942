/*
 * Holds typed references to the six named descendants of the ypay_view_plus_card_small layout,
 * whose root is a LinearLayout. inflate builds the tree and hands its root to bind. bind looks up
 * each id in field order, throws a NullPointerException naming the first missing one, and
 * otherwise constructs the binding. Its references are set once and tied to that single tree.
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
 * View binding for the ypay_view_plus_card_small layout.
 */
public final class YpayViewPlusCardSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ypayPlusCardSmallBackground;

  @NonNull
  public final ImageView ypayPlusCardSmallLogo;

  @NonNull
  public final TextView ypayPlusCardSmallBadge;

  @NonNull
  public final FrameLayout ypayPlusCardSmallContainerSubtitle;

  @NonNull
  public final TextView ypayPlusCardSmallSubtitle;

  @NonNull
  public final View ypayShimmerBalance;

  private YpayViewPlusCardSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ypayPlusCardSmallBackground,
      @NonNull ImageView ypayPlusCardSmallLogo,
      @NonNull TextView ypayPlusCardSmallBadge,
      @NonNull FrameLayout ypayPlusCardSmallContainerSubtitle,
      @NonNull TextView ypayPlusCardSmallSubtitle,
      @NonNull View ypayShimmerBalance) {
    this.rootView = rootView;
    this.ypayPlusCardSmallBackground = ypayPlusCardSmallBackground;
    this.ypayPlusCardSmallLogo = ypayPlusCardSmallLogo;
    this.ypayPlusCardSmallBadge = ypayPlusCardSmallBadge;
    this.ypayPlusCardSmallContainerSubtitle = ypayPlusCardSmallContainerSubtitle;
    this.ypayPlusCardSmallSubtitle = ypayPlusCardSmallSubtitle;
    this.ypayShimmerBalance = ypayShimmerBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPlusCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewPlusCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching with a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ypay_view_plus_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewPlusCardSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always names the view being searched, so a null lookup breaks out with it; e.g.
    // background, logo and badge found but subtitle container missing gives
    // R.id.ypayPlusCardSmallContainerSubtitle.
    missingId: {
      id = R.id.ypayPlusCardSmallBackground;
      LinearLayout ypayPlusCardSmallBackground = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallBackground == null) {
        break missingId;
      }

      id = R.id.ypayPlusCardSmallLogo;
      ImageView ypayPlusCardSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallLogo == null) {
        break missingId;
      }

      id = R.id.ypayPlusCardSmallBadge;
      TextView ypayPlusCardSmallBadge = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallBadge == null) {
        break missingId;
      }

      id = R.id.ypayPlusCardSmallContainerSubtitle;
      // Must resolve to a FrameLayout; a view of another class under this id throws
      // ClassCastException at this assignment.
      FrameLayout ypayPlusCardSmallContainerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallContainerSubtitle == null) {
        break missingId;
      }

      id = R.id.ypayPlusCardSmallSubtitle;
      TextView ypayPlusCardSmallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallSubtitle == null) {
        break missingId;
      }

      id = R.id.ypayShimmerBalance;
      View ypayShimmerBalance = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerBalance == null) {
        break missingId;
      }

      return new YpayViewPlusCardSmallBinding((LinearLayout) rootView, ypayPlusCardSmallBackground, ypayPlusCardSmallLogo, ypayPlusCardSmallBadge, ypayPlusCardSmallContainerSubtitle, ypayPlusCardSmallSubtitle, ypayShimmerBalance);
    }
    // Reached only after a break; getResourceName gives the readable package:id/entry name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
