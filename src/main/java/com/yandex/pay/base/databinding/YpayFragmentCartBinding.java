/*
 * Gives typed access to the cart screen's layout: a back button, the list of cart rows and the
 * main button, all under a LinearLayout root. inflate builds the views from the layout and passes
 * the root to bind. bind fetches the three children by id, stores them in final fields and returns
 * the binding. If any of them is absent, bind throws instead of returning a partly filled binding.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * View binding for the ypay_fragment_cart layout.
 */
public final class YpayFragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButtonView ypayCartBackButton;

  @NonNull
  public final RecyclerView ypayCartRecyclerView;

  @NonNull
  public final MainButton ypayCartMainButton;

  /**
   * Assigns the views as given; bind has checked them, and the fields cannot change afterwards.
   */
  private YpayFragmentCartBinding(@NonNull LinearLayout rootView, @NonNull BackButtonView ypayCartBackButton, @NonNull RecyclerView ypayCartRecyclerView, @NonNull MainButton ypayCartMainButton) {
    this.rootView = rootView;
    this.ypayCartBackButton = ypayCartBackButton;
    this.ypayCartRecyclerView = ypayCartRecyclerView;
    this.ypayCartMainButton = ypayCartMainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; attaching happens explicitly afterwards, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ypay_fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the layout lacks ypay_cart_main_button, the first two lookups succeed, id is
      // set to ypay_cart_main_button, the null check breaks out, and the exception message ends
      // with that id's resource name.
      id = R.id.ypay_cart_back_button;
      BackButtonView ypayCartBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_cart_recycler_view;
      RecyclerView ypayCartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartRecyclerView == null) {
        break missingId;
      }

      id = R.id.ypay_cart_main_button;
      MainButton ypayCartMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartMainButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root itself is not looked up but
      // cast directly.
      return new YpayFragmentCartBinding((LinearLayout) rootView, ypayCartBackButton, ypayCartRecyclerView, ypayCartMainButton);
    }
    // At this point id still holds the identifier of the failed lookup, since the label block is
    // left only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
