/*
 * Holds typed references to the three TextViews of the ypay_view_basement_plus layout, whose root
 * is a LinearLayout. Both inflate overloads produce the tree and pass its root to bind. bind
 * searches for each text view in field order, throws a NullPointerException naming the first
 * missing id, and otherwise constructs a binding with fixed fields.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;

/**
 * View binding for the ypay_view_basement_plus layout.
 */
public final class YpayViewBasementPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayTitleReturn;

  @NonNull
  public final TextView ypayPlusPointsReturn;

  @NonNull
  public final TextView ypayPlusPointReturnWhy;

  private YpayViewBasementPlusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayTitleReturn,
      @NonNull TextView ypayPlusPointsReturn,
      @NonNull TextView ypayPlusPointReturnWhy) {
    this.rootView = rootView;
    this.ypayTitleReturn = ypayTitleReturn;
    this.ypayPlusPointsReturn = ypayPlusPointsReturn;
    this.ypayPlusPointReturnWhy = ypayPlusPointReturnWhy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBasementPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewBasementPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.ypay_view_basement_plus, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewBasementPlusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the view currently being searched, so a break reports that one; e.g. title found
    // but points view missing gives R.id.ypay_plus_points_return, and the last TextView is not
    // searched.
    missingId: {
      id = R.id.ypay_title_return;
      TextView ypayTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleReturn == null) {
        break missingId;
      }

      id = R.id.ypay_plus_points_return;
      TextView ypayPlusPointsReturn = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusPointsReturn == null) {
        break missingId;
      }

      id = R.id.ypay_plus_point_return_why;
      TextView ypayPlusPointReturnWhy = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusPointReturnWhy == null) {
        break missingId;
      }

      return new YpayViewBasementPlusBinding((LinearLayout) rootView, ypayTitleReturn, ypayPlusPointsReturn, ypayPlusPointReturnWhy);
    }
    // Only a break reaches here; the resource name makes the message point to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
