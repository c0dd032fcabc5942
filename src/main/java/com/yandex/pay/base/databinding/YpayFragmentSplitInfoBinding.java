/*
 * Keeps the split info layout's root LinearLayout together with its title text, link text and main
 * button, so callers can set text and listeners without repeated lookups. Calls go from inflate to
 * bind and then to the private constructor. bind checks the three children in the order title,
 * link, button and stops at the first absent one.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

/**
 * View binding for the ypay_fragment_split_info layout: the split info sheet's title, terms link and main button.
 */
public final class YpayFragmentSplitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayTextviewTitle;

  @NonNull
  public final TextView ypayTextviewLink;

  @NonNull
  public final Button ypayMainButton;

  private YpayFragmentSplitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayTextviewTitle,
      @NonNull TextView ypayTextviewLink,
      @NonNull Button ypayMainButton) {
    this.rootView = rootView;
    this.ypayTextviewTitle = ypayTextviewTitle;
    this.ypayTextviewLink = ypayTextviewLink;
    this.ypayMainButton = ypayMainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentSplitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentSplitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching takes layout params from the parent and
    // leaves the attach decision to the flag; inflate(inflater) passes no parent, so the root
    // comes back detached.
    View root = inflater.inflate(R.layout.ypay_fragment_split_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentSplitInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: if both link and button are missing, only the link's id is
    // reported, because id is overwritten just before each search.
    missingId: {
      id = R.id.ypay_textview_title;
      TextView ypayTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextviewTitle == null) {
        break missingId;
      }

      id = R.id.ypay_textview_link;
      TextView ypayTextviewLink = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextviewLink == null) {
        break missingId;
      }

      id = R.id.ypay_main_button;
      Button ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of another type passed to
      // bind fails here with ClassCastException even after every child was found.
      return new YpayFragmentSplitInfoBinding((LinearLayout) rootView, ypayTextviewTitle, ypayTextviewLink, ypayMainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
