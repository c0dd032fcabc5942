/*
 * Wraps the cashback-info layout, exposing its back button, main button and recycler view. inflate
 * builds R.layout.ypay_fragment_cashback_info and hands the root to bind. bind casts the root to
 * ConstraintLayout before any lookup, then finds the three children by id and throws a
 * NullPointerException naming the first missing one. The root is stored twice, as the private
 * rootLayout returned by getRoot and as the public rootView field, and both refer to the same
 * object.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayFragmentCashbackInfoBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the public rootView field, so either can be used to
   * reach the root.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView ypayCashbackBackButton;

  @NonNull
  public final MainButton ypayCashbackMainButton;

  @NonNull
  public final RecyclerView ypayCashbackRecyclerView;

  private YpayFragmentCashbackInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootView, @NonNull BackButtonView ypayCashbackBackButton,
      @NonNull MainButton ypayCashbackMainButton,
      @NonNull RecyclerView ypayCashbackRecyclerView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.ypayCashbackBackButton = ypayCashbackBackButton;
    this.ypayCashbackMainButton = ypayCashbackMainButton;
    this.ypayCashbackRecyclerView = ypayCashbackRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, which is the same instance as rootView, so this is the root
    // ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static YpayFragmentCashbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentCashbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; a null parent combined with attachToParent true
    // fails in addView below.
    View root = inflater.inflate(R.layout.ypay_fragment_cashback_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCashbackInfoBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type fails with ClassCastException before any
    // child lookup is tried.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, after a break, it names the first missing child; if
    // all three exist the method returns from inside the block.
    missingId: {
      id = R.id.ypay_cashback_back_button;
      BackButtonView ypayCashbackBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_main_button;
      MainButton ypayCashbackMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackMainButton == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_recycler_view;
      RecyclerView ypayCashbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackRecyclerView == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed twice, filling both rootLayout and rootView.
      return new YpayFragmentCashbackInfoBinding(rootView1, rootView1, ypayCashbackBackButton,
          ypayCashbackMainButton, ypayCashbackRecyclerView);
    }
    // Converts the first missing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
