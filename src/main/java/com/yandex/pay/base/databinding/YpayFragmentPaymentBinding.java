/*
 * Binds the payment sheet layout, whose root is a FrameLayout. bind fetches eight child views by
 * id and stores them with the root in final fields. These children are an avatar image and its
 * holder frame, a bottom bar with agreement, a logo, a back button, a list, a summary row and a
 * view stub. The root is not looked up: bind casts it and stores it twice, as the getRoot value
 * and as ypayRootContainer. The stub is kept as found; inflating it is left to the caller. A
 * missing child makes bind throw a NullPointerException that names it.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import com.yandex.pay.core.widgets.buttons.BackButtonView;

/**
 * View binding for the ypay_fragment_payment layout: the payment sheet's header (back, logo, avatar), the summary row,
 * the list, the bottom bar and the hidden web view's stub.
 */
public final class YpayFragmentPaymentBinding implements ViewBinding {
  /**
   * Unlike most screens here, the root is a FrameLayout, so getRoot returns a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ypayAvatar;

  /**
   * A separate FrameLayout with its own id; it is checked for like any other child.
   */
  @NonNull
  public final FrameLayout ypayAvatarHandler;

  @NonNull
  public final ButtonBottomBarWithAgreementView ypayBottomBar;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final BackButtonView ypayPaymentBackButton;

  @NonNull
  public final RecyclerView ypayRecycler;

  /**
   * The same object as rootView: bind casts the root instead of searching for it, so this field is
   * never null, and there is no id check for it.
   */
  @NonNull
  public final FrameLayout ypayRootContainer;

  @NonNull
  public final SummaryItemView ypaySummaryView;

  /**
   * Holds the ViewStub itself. After ViewStub.inflate replaces the stub in the hierarchy, this
   * field still points to the stub, not to the view that took its place.
   */
  @NonNull
  public final ViewStub ypayWebviewStub;

  /**
   * The root arrives twice, as rootView and as ypayRootContainer; the two fields refer to one
   * view.
   */
  private YpayFragmentPaymentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ypayAvatar,
      @NonNull FrameLayout ypayAvatarHandler, @NonNull ButtonBottomBarWithAgreementView ypayBottomBar,
      @NonNull ImageView ypayLogo, @NonNull BackButtonView ypayPaymentBackButton,
      @NonNull RecyclerView ypayRecycler, @NonNull FrameLayout ypayRootContainer,
      @NonNull SummaryItemView ypaySummaryView, @NonNull ViewStub ypayWebviewStub) {
    this.rootView = rootView;
    this.ypayAvatar = ypayAvatar;
    this.ypayAvatarHandler = ypayAvatarHandler;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayLogo = ypayLogo;
    this.ypayPaymentBackButton = ypayPaymentBackButton;
    this.ypayRecycler = ypayRecycler;
    this.ypayRootContainer = ypayRootContainer;
    this.ypaySummaryView = ypaySummaryView;
    this.ypayWebviewStub = ypayWebviewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout attributes resolve against parent if it is given; attaching is done below,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids, so a missing avatar is reported before a
      // missing stub even if both are absent.
      id = R.id.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_avatar_handler;
      FrameLayout ypayAvatarHandler = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatarHandler == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_bar;
      ButtonBottomBarWithAgreementView ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_back_button;
      BackButtonView ypayPaymentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_recycler;
      RecyclerView ypayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ypayRecycler == null) {
        break missingId;
      }

      // No lookup and no break here: the root always exists, so only the cast can fail, with
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout ypayRootContainer = (FrameLayout) rootView;

      id = R.id.ypay_summary_view;
      SummaryItemView ypaySummaryView = ViewBindings.findChildViewById(rootView, id);
      if (ypaySummaryView == null) {
        break missingId;
      }

      // The stub is checked last; while it is still a ViewStub it sits in the hierarchy and is
      // found.
      id = R.id.ypay_webview_stub;
      ViewStub ypayWebviewStub = ViewBindings.findChildViewById(rootView, id);
      if (ypayWebviewStub == null) {
        break missingId;
      }

      // Built only after all eight lookups returned views.
      return new YpayFragmentPaymentBinding((FrameLayout) rootView, ypayAvatar, ypayAvatarHandler, ypayBottomBar, ypayLogo, ypayPaymentBackButton, ypayRecycler, ypayRootContainer, ypaySummaryView, ypayWebviewStub);
    }
    // id holds the id of the lookup that returned null, which gives the exception a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
