/*
 * Binds the FrameLayout root of the ypay_view_main_button layout to typed references for a
 * LinearLayout container and two TextViews. inflate creates the tree and sends its root to bind.
 * bind looks each child up in order and throws a NullPointerException naming the first one
 * missing. Otherwise it returns a binding whose references never change.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;

/**
 * View binding for the ypay_view_main_button layout.
 */
public final class YpayViewMainButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ypayContainerMainbutton;

  @NonNull
  public final TextView ypayTitleText;

  @NonNull
  public final TextView ypayTitleSubtext;

  private YpayViewMainButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ypayContainerMainbutton,
      @NonNull TextView ypayTitleText,
      @NonNull TextView ypayTitleSubtext) {
    this.rootView = rootView;
    this.ypayContainerMainbutton = ypayContainerMainbutton;
    this.ypayTitleText = ypayTitleText;
    this.ypayTitleSubtext = ypayTitleSubtext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewMainButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewMainButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; attaching a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_view_main_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewMainButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is written before its lookup, so a null result breaks out with that id; container
    // and title present but subtext missing yields R.id.ypay_title_subtext.
    missingId: {
      id = R.id.ypay_container_mainbutton;
      LinearLayout ypayContainerMainbutton = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainerMainbutton == null) {
        break missingId;
      }

      id = R.id.ypay_title_text;
      TextView ypayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleText == null) {
        break missingId;
      }

      id = R.id.ypay_title_subtext;
      TextView ypayTitleSubtext = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleSubtext == null) {
        break missingId;
      }

      return new YpayViewMainButtonBinding((FrameLayout) rootView, ypayContainerMainbutton, ypayTitleText, ypayTitleSubtext);
    }
    // Only reached after a break; getResourceName gives the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
