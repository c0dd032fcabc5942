/*
 * Wraps the backend-error layout, exposing its main button, close image, header spacer and an
 * included unknown-error block. inflate builds R.layout.ypay_fragment_backend_error and passes the
 * root to bind, which looks up each child by id in a fixed order. The included block is found as a
 * plain View and then wrapped in YpayItemPaymentResultUnknownErrorBinding, so its inner views are
 * reached through that nested binding. A missing child leads to a NullPointerException naming its
 * id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayFragmentBackendErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton ypayButton;

  @NonNull
  public final ImageView ypayClose;

  @NonNull
  public final View ypayHeaderSpace;

  /**
   * A nested binding rather than a view, so the included layout's own views are reached through
   * this field.
   */
  @NonNull
  public final YpayItemPaymentResultUnknownErrorBinding ypayUnknownErrorInfo;

  private YpayFragmentBackendErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton ypayButton, @NonNull ImageView ypayClose, @NonNull View ypayHeaderSpace,
      @NonNull YpayItemPaymentResultUnknownErrorBinding ypayUnknownErrorInfo) {
    this.rootView = rootView;
    this.ypayButton = ypayButton;
    this.ypayClose = ypayClose;
    this.ypayHeaderSpace = ypayHeaderSpace;
    this.ypayUnknownErrorInfo = ypayUnknownErrorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentBackendErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentBackendErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is a separate addView step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_fragment_backend_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentBackendErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so breaking out leaves it set to the first missing id. The
    // order below decides which id is reported when several are absent.
    missingId: {
      id = R.id.ypay_button;
      MainButton ypayButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayButton == null) {
        break missingId;
      }

      id = R.id.ypay_close;
      ImageView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      id = R.id.ypay_header_space;
      View ypayHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (ypayHeaderSpace == null) {
        break missingId;
      }

      id = R.id.ypay_unknown_error_info;
      View ypayUnknownErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnknownErrorInfo == null) {
        break missingId;
      }
      // The included view's own children are bound by the nested binding's bind, which runs only
      // after all four views here were found.
      YpayItemPaymentResultUnknownErrorBinding binding_ypayUnknownErrorInfo = YpayItemPaymentResultUnknownErrorBinding.bind(ypayUnknownErrorInfo);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new YpayFragmentBackendErrorBinding((ConstraintLayout) rootView, ypayButton, ypayClose,
          ypayHeaderSpace, binding_ypayUnknownErrorInfo);
    }
    // Resolves the numeric id of the first missing view to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
