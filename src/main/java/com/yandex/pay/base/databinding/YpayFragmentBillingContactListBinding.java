/*
 * Wraps the billing contact list layout's root and three child views in one object, typed as the
 * back button, the contact list and the main button. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order. If a child is absent, bind throws a
 * NullPointerException that names that child's resource id. Callers read the views through the
 * public final fields and the LinearLayout root through getRoot.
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
 * View binding for the ypay_fragment_billing_contact_list layout.
 */
public final class YpayFragmentBillingContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final RecyclerView ypayContactList;

  @NonNull
  public final MainButton ypayMainButton;

  /**
   * Private, so bind is the only way to create an instance, and every instance holds views that
   * bind has already found non-null.
   */
  private YpayFragmentBillingContactListBinding(@NonNull LinearLayout rootView, @NonNull BackButtonView ypayBackButton, @NonNull RecyclerView ypayContactList, @NonNull MainButton ypayMainButton) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypayContactList = ypayContactList;
    this.ypayMainButton = ypayMainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentBillingContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated without a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentBillingContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; the inflater
    // never attaches, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.ypay_fragment_billing_contact_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentBillingContactListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was missing, and
    // the binding is built only after all three lookups succeed.
    missingId: {
      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_contact_list;
      RecyclerView ypayContactList = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactList == null) {
        break missingId;
      }

      id = R.id.ypay_main_button;
      MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      return new YpayFragmentBillingContactListBinding((LinearLayout) rootView, ypayBackButton, ypayContactList, ypayMainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
