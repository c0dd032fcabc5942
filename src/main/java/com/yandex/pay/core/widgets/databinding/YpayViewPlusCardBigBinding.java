/*
 * Collects typed references to the seven named children of the ypay_view_plus_card_big layout,
 * rooted at a LinearLayout. inflate creates the tree and passes its root to bind. bind searches
 * each id in field order and throws a NullPointerException naming the first one not found. On
 * success the private constructor stores all seven references, which stay fixed for the binding's
 * lifetime.
 */
package com.yandex.pay.core.widgets.databinding;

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

import com.yandex.pay.core.widgets.R;

/**
 * View binding for the ypay_view_plus_card_big layout.
 */
public final class YpayViewPlusCardBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayCardPlusLogo;

  @NonNull
  public final TextView ypayPlusCardSublineText;

  @NonNull
  public final View ypayShimmerBalance;

  @NonNull
  public final TextView ypayCashbackBadge;

  @NonNull
  public final FrameLayout ypayPlusCardButton;

  @NonNull
  public final TextView ypayCardPlusButtonText;

  @NonNull
  public final ImageView ypayPlusCardRadioAccessoryState;

  /**
   * Private, so all seven arguments come from bind, which has rejected every null before calling
   * it.
   */
  private YpayViewPlusCardBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ypayCardPlusLogo,
      @NonNull TextView ypayPlusCardSublineText,
      @NonNull View ypayShimmerBalance,
      @NonNull TextView ypayCashbackBadge,
      @NonNull FrameLayout ypayPlusCardButton,
      @NonNull TextView ypayCardPlusButtonText,
      @NonNull ImageView ypayPlusCardRadioAccessoryState) {
    this.rootView = rootView;
    this.ypayCardPlusLogo = ypayCardPlusLogo;
    this.ypayPlusCardSublineText = ypayPlusCardSublineText;
    this.ypayShimmerBalance = ypayShimmerBalance;
    this.ypayCashbackBadge = ypayCashbackBadge;
    this.ypayPlusCardButton = ypayPlusCardButton;
    this.ypayCardPlusButtonText = ypayCardPlusButtonText;
    this.ypayPlusCardRadioAccessoryState = ypayPlusCardRadioAccessoryState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPlusCardBigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params; the caller adds it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewPlusCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.ypay_view_plus_card_big, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewPlusCardBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is updated before every lookup, a break reports the first absent view; e.g. logo,
    // subline and shimmer found but badge missing gives R.id.ypay_cashback_badge, and the
    // remaining three lookups are skipped.
    missingId: {
      id = R.id.ypay_card_plus_logo;
      ImageView ypayCardPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardPlusLogo == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_subline_text;
      TextView ypayPlusCardSublineText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSublineText == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_balance;
      View ypayShimmerBalance = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerBalance == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_badge;
      TextView ypayCashbackBadge = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackBadge == null) {
        break missingId;
      }

      // The found view is assigned to FrameLayout, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      id = R.id.ypay_plus_card_button;
      FrameLayout ypayPlusCardButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardButton == null) {
        break missingId;
      }

      id = R.id.ypay_card_plus_button_text;
      TextView ypayCardPlusButtonText = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardPlusButtonText == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_radio_accessory_state;
      ImageView ypayPlusCardRadioAccessoryState = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardRadioAccessoryState == null) {
        break missingId;
      }

      return new YpayViewPlusCardBigBinding((LinearLayout) rootView, ypayCardPlusLogo, ypayPlusCardSublineText, ypayShimmerBalance, ypayCashbackBadge, ypayPlusCardButton, ypayCardPlusButtonText, ypayPlusCardRadioAccessoryState);
    }
    // Reached only through a break; the resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
