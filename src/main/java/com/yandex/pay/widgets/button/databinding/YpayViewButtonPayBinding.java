/*
 * Ties the ypay_view_button_pay layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the seven child views by id and wraps them together with the root,
 * which must be a FrameLayout. The fields are final, so a binding refers to the views found when
 * bind ran.
 */
package com.yandex.pay.widgets.button.databinding;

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
import com.yandex.pay.widgets.button.R;

/**
 * View binding for the ypay_view_button_pay layout.
 */
public final class YpayViewButtonPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView progressLoading;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private YpayViewButtonPayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerContent, @NonNull LinearLayout containerData, @NonNull ImageView imageLogo, @NonNull ImageView progressLoading, @NonNull TextView textErrorMessage, @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerData = containerData;
    this.imageLogo = imageLogo;
    this.progressLoading = progressLoading;
    this.textErrorMessage = textErrorMessage;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewButtonPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewButtonPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done below
    // by hand so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.ypay_view_button_pay, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewButtonPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view, in the order checked below.
    missingId: {
      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerData;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ImageView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casts to FrameLayout, so a root of another type throws ClassCastException here.
      return new YpayViewButtonPayBinding((FrameLayout) rootView, containerContent, containerData, imageLogo, progressLoading, textErrorMessage, textSubtitle, textTitle);
    }
    // Example: with textSubtitle absent, id holds R.id.textSubtitle and the message ends with its
    // full resource name, of the form package:id/textSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
