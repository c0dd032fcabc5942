/*
 * Holds the card list screen's views: the back button, the bottom-bar button and the card list.
 * inflate creates the layout's views and hands the root to bind. bind looks up the three children
 * under that root in the order back button, bottom bar, cards list. The first child that is
 * missing stops the rest and is reported as a NullPointerException. The root comes back from
 * getRoot typed as LinearLayout.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import androidx.recyclerview.widget.RecyclerView;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * View binding for the ypay_fragment_card_list layout: the back button, the card list and the bottom bar's button.
 */
public final class YpayFragmentCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final MainButton ypayBottomBar;

  @NonNull
  public final RecyclerView ypayCardsList;

  /**
   * Called only from bind, with views it has already checked for null.
   */
  private YpayFragmentCardListBinding(@NonNull LinearLayout rootView,
      @NonNull BackButtonView ypayBackButton,
      @NonNull MainButton ypayBottomBar,
      @NonNull RecyclerView ypayCardsList) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayCardsList = ypayCardsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a null parent is accepted and the root is simply returned
    // detached.
    View root = inflater.inflate(R.layout.ypay_fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_back_button;
      // If both the back button and the list were absent, only ypay_back_button is reported,
      // because it is looked up first and the break skips the later checks.
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_bar;
      MainButton ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_cards_list;
      RecyclerView ypayCardsList = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardsList == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException, even after every child was found.
      return new YpayFragmentCardListBinding((LinearLayout) rootView, ypayBackButton, ypayBottomBar, ypayCardsList);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
