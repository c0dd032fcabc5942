/*
 * Gives typed access to the user settings screen: a back button and a RecyclerView inside a root
 * LinearLayout. inflate creates the tree and passes it to bind. bind must find both children under
 * the root before building the holder and otherwise throws with the missing view's resource name.
 * A layout change that drops or renames either id therefore surfaces at the first bind rather than
 * as a null later.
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

/**
 * View binding for the ypay_fragment_user_settings layout.
 */
public final class YpayFragmentUserSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButtonView ypayUserSettingsBackButton;

  @NonNull
  public final RecyclerView ypayUserSettingsRecyclerView;

  private YpayFragmentUserSettingsBinding(@NonNull LinearLayout rootView, @NonNull BackButtonView ypayUserSettingsBackButton, @NonNull RecyclerView ypayUserSettingsRecyclerView) {
    this.rootView = rootView;
    this.ypayUserSettingsBackButton = ypayUserSettingsBackButton;
    this.ypayUserSettingsRecyclerView = ypayUserSettingsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ypay_fragment_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentUserSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_user_settings_back_button;
      BackButtonView ypayUserSettingsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayUserSettingsBackButton == null) {
        break missingId;
      }

      // This point is reached only once the back button was found; a missing RecyclerView leaves
      // id set to its own resource for the message.
      id = R.id.ypay_user_settings_recycler_view;
      RecyclerView ypayUserSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ypayUserSettingsRecyclerView == null) {
        break missingId;
      }

      return new YpayFragmentUserSettingsBinding((LinearLayout) rootView, ypayUserSettingsBackButton, ypayUserSettingsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; getResourceName turns the
    // int id into a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
