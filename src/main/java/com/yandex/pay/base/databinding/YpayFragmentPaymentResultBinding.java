/*
 * Binds the payment result layout, which holds a header (a logo, an avatar, a close control and a
 * header frame), a result list and a main button, all under a LinearLayout root. inflate creates
 * the layout and calls bind on its root. bind looks up the six children by id in a fixed order and
 * keeps them in final fields. The first missing child ends the lookups with a NullPointerException
 * that names it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.yandex.pay.core.widgets.AvatarView;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * View binding for the ypay_fragment_payment_result layout: the header (logo, avatar, close), the result rows and the main button.
 */
public final class YpayFragmentPaymentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MainButton with id ypay_back_to_shop_button; it is the only MainButton in this binding.
   */
  @NonNull
  public final MainButton ypayBackToShopButton;

  /**
   * Typed as BackButtonView although its id is ypay_close; callers get the BackButtonView type.
   */
  @NonNull
  public final BackButtonView ypayClose;

  /**
   * Here the avatar is an AvatarView from the core widgets, not an ImageView, so its API comes
   * from that class.
   */
  @NonNull
  public final AvatarView ypayHeaderAvatar;

  /**
   * A FrameLayout found by its own id; it is required like the other children.
   */
  @NonNull
  public final FrameLayout ypayHeaderSpace;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final RecyclerView ypayPaymentResultRecycler;

  /**
   * Called only from bind, with each view already confirmed to exist.
   */
  private YpayFragmentPaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull MainButton ypayBackToShopButton,
      @NonNull BackButtonView ypayClose,
      @NonNull AvatarView ypayHeaderAvatar,
      @NonNull FrameLayout ypayHeaderSpace,
      @NonNull ImageView ypayLogo,
      @NonNull RecyclerView ypayPaymentResultRecycler) {
    this.rootView = rootView;
    this.ypayBackToShopButton = ypayBackToShopButton;
    this.ypayClose = ypayClose;
    this.ypayHeaderAvatar = ypayHeaderAvatar;
    this.ypayHeaderSpace = ypayHeaderSpace;
    this.ypayLogo = ypayLogo;
    this.ypayPaymentResultRecycler = ypayPaymentResultRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always gets the layout's root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.ypay_fragment_payment_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The main button is looked up first, so if it and the recycler are both missing, only
      // ypay_back_to_shop_button is named.
      id = R.id.ypay_back_to_shop_button;
      MainButton ypayBackToShopButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackToShopButton == null) {
        break missingId;
      }

      id = R.id.ypay_close;
      BackButtonView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      // The header avatar is cast from the found view to AvatarView; a view of another type under
      // this id makes the assignment throw ClassCastException.
      id = R.id.ypay_header_avatar;
      AvatarView ypayHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_header_space;
      FrameLayout ypayHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (ypayHeaderSpace == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_result_recycler;
      RecyclerView ypayPaymentResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultRecycler == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new YpayFragmentPaymentResultBinding((LinearLayout) rootView, ypayBackToShopButton, ypayClose, ypayHeaderAvatar, ypayHeaderSpace, ypayLogo, ypayPaymentResultRecycler);
    }
    // id holds the id that failed, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
