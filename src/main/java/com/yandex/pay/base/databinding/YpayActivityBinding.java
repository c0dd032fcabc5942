/*
 * Binds the ypay_activity layout to typed fields: inflate() inflates the layout and hands the root
 * to bind(), which looks up the one required child and either returns the binding or throws. The
 * root is cast to FrameLayout, so the layout's root view must be one.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding for the ypay_activity layout: the navigation host ypay_container.
 */
public final class YpayActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView ypayContainer;

  private YpayActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView ypayContainer) {
    this.rootView = rootView;
    this.ypayContainer = ypayContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching, when
    // asked, is done by hand on the next line.
    View root = inflater.inflate(R.layout.ypay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out to the error path below, which reuses id to name
    // the absent view.
    missingId: {
      id = R.id.ypay_container;
      FragmentContainerView ypayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainer == null) {
        break missingId;
      }

      return new YpayActivityBinding((FrameLayout) rootView, ypayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource's full name, in the form package:id/ypay_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
